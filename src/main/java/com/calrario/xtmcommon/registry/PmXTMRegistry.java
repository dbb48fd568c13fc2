/*
 * Looks up PM-side configuration contexts from the inherited registry by fixed name, such as
 * "proxy", "themes", "pm-db" and "create-client", and returns each as the registry holds it.
 * proxyContextExists turns the proxy lookup into a boolean, logging a warning instead of throwing
 * a ProcessorException. The payments and mail getters read the same context names as their
 * BaseXTMRegistry counterparts.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.Registry;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

public class PmXTMRegistry extends XTMRegistry implements XTMRegistryConstants{
	
	/**
	 * Gets proxy context form
	 *
	 * @return proxy context form
	 */
	public static IRegistryContext getProxyContext() throws ProcessorException {
		IRegistryContext context = getRegistry().getContext("proxy");
		return context;
	}
	
	/**
	 * True when can access to proxy configuration.
	 *
	 * @return true when proxy configuration is ok
	 */
	public static boolean proxyContextExists() {
		// Starts false, so a failed lookup reports that no proxy exists.
		boolean exists = false;
		try{
			IRegistryContext context = getProxyContext();
			// The result is the context's own exists() answer, not merely the fact that a context
			// object came back.
			exists = context.exists();
		}catch(ProcessorException e){
			// Only a fixed message is logged, not the exception itself.
			logger.warn("proxy is missing");
		}
		return exists;
	}
	
	/**
	 * Gets proxy processors context form
	 *
	 * @return proxy processors context form
	 */
	public static IRegistryContext getProxyProcessorsContext() throws ProcessorException {
		// A separate "proxy-processors" context that backs PmProxyProcessorContextHelper, distinct
		// from the "proxy" context above.
		IRegistryContext linksRegistry = getRegistry().getContext("proxy-processors");
		return linksRegistry;
	}
	
	/**
	 * Gets themes context form
	 *
	 * @return themes context form
	 */
	public static IRegistryContext getThemesContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("themes");
		return linksRegistry;
	}
	
	/**
	 * Gets pm webservice context
	 *
	 * @return pm webservice context
	 */
	public static IRegistryContext getWebserviceContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("pm-webservice");
		return linksRegistry;
	}
	
	/**
	 * Gets payments context form
	 *
	 * @return payment context form
	 */
	public static IRegistryContext getPaymentsContext() throws ProcessorException {
		// Reads the same "payments" context name as BaseXTMRegistry.getPaymentsContext and
		// PortalXTMRegistry.getPaymentsContext.
		IRegistryContext linksRegistry = getRegistry().getContext("payments");
		return linksRegistry;
	}
	
	/**
	 * Gets mail context
	 *
	 * @return mail context
	 */
	public static IRegistryContext getMailContext() throws ProcessorException {
		// Reads the same "mail" context name as BaseXTMRegistry.getMailContext.
		IRegistryContext linksRegistry = getRegistry().getContext("mail");
		return linksRegistry;
	}
	
	/**
	 * Gets form configuration context
	 *
	 * @return form configuration context
	 */
	public static IRegistryContext getFormConfigurationContext() throws ProcessorException {
		IRegistryContext registry = getRegistry().getContext("form-configurations");
		return registry;
	}
	
	
	/**
	 * Gets pm database context
	 * @return database context
	 * @throws ProcessorException when the pm database conf cannot be read
	 */
	public static IRegistryContext getPmDatabaseContext() throws ProcessorException {
		IRegistryContext registry = getRegistry().getContext("pm-db");
		return registry;
	}
	
	/**
	 * Gets user activities context.
	 * @return user activities context
	 * @throws ProcessorException when user activities conf cannot be read.
	 */
	public static IRegistryContext getUserActivitiesContext() throws ProcessorException {
		// Fetches the registry once into a local before the lookup, and the result is the
		// "user-activities" context despite the jmsCtx variable name.
		Registry registry = getRegistry();
		IRegistryContext jmsCtx = registry.getContext("user-activities");
		return jmsCtx;
	}
	
	
	/**
	 * Gets create client context.
	 * @return create client context
	 * @throws ProcessorException when create client conf cannot be read.
	 */
	public static IRegistryContext getCreateClientContext() throws ProcessorException {
		Registry registry = getRegistry();
		// Likewise returns the "create-client" context, whatever the local variable is called.
		IRegistryContext jmsCtx = registry.getContext("create-client");
		return jmsCtx;
	}
}
