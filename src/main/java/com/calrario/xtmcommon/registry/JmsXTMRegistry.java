/*
 * Looks up JMS contexts from the inherited registry and chooses between two worker configurations
 * based on a flag in the "jms-configs" context.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

public class JmsXTMRegistry extends XTMRegistry implements XTMRegistryConstants{
	
	/**
	 * Get jms context.
	 *
	 * @return jms context
	 */
	public static IRegistryContext getJmsContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("jms-configs");
		return linksRegistry;
	}
	
	/**
	 * Get jms workers context, the simple workers one when it is enabled in jms context and available.
	 *
	 * @return jms workers context
	 */
	public static IRegistryContext getJmsWorkersContext() throws ProcessorException {
		IRegistryContext linksRegistry = null;
		IRegistryContext jmsContext = getJmsContext();
		// With the default passed here, an absent "simple-workers" value counts as false.
		boolean simpleConfiguration = jmsContext.getBooleanSilently("simple-workers", false);
		if (simpleConfiguration) {
			linksRegistry = getRegistry().getContext("jms-simple-workers");
		}
		// This also covers the case where the flag is on but no "jms-simple-workers" context
		// exists: simple-workers true with that context absent still yields "jms-workers".
		if (linksRegistry == null) {
			linksRegistry = getRegistry().getContext("jms-workers");
		}
		return linksRegistry;
	}
}
