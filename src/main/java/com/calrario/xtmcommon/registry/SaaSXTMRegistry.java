/*
 * Gives SaaS code the registry context named mail, taken from the registry that
 * XTMRegistry.getRegistry builds, and returns it as it is.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

public class SaaSXTMRegistry extends XTMRegistry implements XTMRegistryConstants {
    public static IRegistryContext getMailContext() throws ProcessorException {
        IRegistryContext linksRegistry = getRegistry().getContext("mail");
        return linksRegistry;
    }
}
