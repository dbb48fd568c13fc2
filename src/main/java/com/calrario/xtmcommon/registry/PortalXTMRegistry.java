/*
 * Looks up the portal-side "payments" and "form-configurations" contexts from the inherited
 * registry by name, the same names PmXTMRegistry reads, and returns each with no null check.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

public class PortalXTMRegistry extends XTMRegistry implements XTMRegistryConstants{
	/**
	 * Gets payments context form
	 *
	 * @return payment context form
	 */
	public static IRegistryContext getPaymentsContext() throws ProcessorException {
		IRegistryContext paymentsCtx = getRegistry().getContext("payments");
		return paymentsCtx;
	}
	
	/**
	 * Gets form configuration context
	 *
	 * @return form configuration context
	 */
	public static IRegistryContext getFormConfigurationContext() throws ProcessorException {
		// The local named registry holds a context, not the registry, and it is returned without
		// caching or processing.
		IRegistryContext registry = getRegistry().getContext("form-configurations");
		return registry;
	}
	
	
}
