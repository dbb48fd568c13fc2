/*
 * Wraps two portal contexts taken from PortalXTMRegistry in typed helpers, one for form
 * configuration and one for payments. Each call repeats the context lookup and builds a new
 * helper.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.PaymentsContextHelper;
import com.calrario.xtmcommon.registry.helpers.PortalFormConfigurationHelper;

public class PortalXTMRegistryHelpers {

    public static PortalFormConfigurationHelper getFormConfigurationHelper() throws ProcessorException {
        IRegistryContext context = PortalXTMRegistry.getFormConfigurationContext();
        return new PortalFormConfigurationHelper(context);
    }


    /**
     * A ProcessorException from the payments lookup reaches the caller before any helper is built.
     */
    public static PaymentsContextHelper getPaymentsContextHelpers() throws ProcessorException {
        IRegistryContext context = PortalXTMRegistry.getPaymentsContext();
        return new PaymentsContextHelper(context);
    }

}
