/*
 * Looks up editor-side configuration contexts from the inherited registry under the fixed names
 * "balancer", "session" and "xtrf-integration". Each getter returns the registry's context as it
 * is, with no null check.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

public class EditorXTMRegistry extends XTMRegistry implements XTMRegistryConstants{
	/**
	 * Get balancer context.
	 *
	 * @return balancer context
	 */
	public static IRegistryContext getBalancerContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("balancer");
		return linksRegistry;
	}
	
	/**
	 * Get session service context
	 *
	 * @return session context
	 */
	public static IRegistryContext getSessionService() throws ProcessorException {
		// Returns the registry context for the name "session", a configuration context and not a
		// service object.
		IRegistryContext linksRegistry = getRegistry().getContext("session");
		return linksRegistry;
	}

	/**
	 * Get xtrf integration context
	 *
	 * @return xtrf integration context
	 */
	public static IRegistryContext getXtrfIntegrationContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("xtrf-integration");
		return linksRegistry;
	}

}
