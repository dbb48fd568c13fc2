/*
 * Builds a new XTRFIntegrationContextHelper on each call, wrapped around the integration context
 * from XTRFIntegrationXTMRegistry.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.xtmcommon.registry.helpers.XTRFIntegrationContextHelper;

public class XTRFIntegrationXTMRegistryHelpers {

    public static XTRFIntegrationContextHelper getXTRFIntegrationContextHelper() {
        IRegistryContext ctx = XTRFIntegrationXTMRegistry.getIntegrationContext();
        return new XTRFIntegrationContextHelper(ctx);
    }
}
