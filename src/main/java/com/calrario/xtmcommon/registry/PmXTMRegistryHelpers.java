/*
 * Wraps PM-side contexts from PmXTMRegistry in fresh typed helper objects on every call and lets
 * any ProcessorException from the lookup reach the caller.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.MailContextHelper;
import com.calrario.xtmcommon.registry.helpers.PaymentsContextHelper;
import com.calrario.xtmcommon.registry.helpers.PmDatabaseContextHelper;
import com.calrario.xtmcommon.registry.helpers.PmFormConfigurationHelper;
import com.calrario.xtmcommon.registry.helpers.PmProxyContextHelper;
import com.calrario.xtmcommon.registry.helpers.PmProxyProcessorContextHelper;
import com.calrario.xtmcommon.registry.helpers.PmWebserviceContextHelper;

public class PmXTMRegistryHelpers {
	/**
	 * Builds the same MailContextHelper type as BaseXTMRegistryHelpers, here over the context from
	 * PmXTMRegistry.getMailContext.
	 */
	public static MailContextHelper getMailContextHelper() throws ProcessorException {
		IRegistryContext context = PmXTMRegistry.getMailContext();
		return new MailContextHelper(context);
	}
	
	/**
	 * Reads "form-configurations", a context name that PortalXTMRegistry also looks up.
	 */
	public static PmFormConfigurationHelper getFormConfigurationHelper() throws ProcessorException {
		IRegistryContext context = PmXTMRegistry.getFormConfigurationContext();
		return new PmFormConfigurationHelper(context);
	}
	
	/**
	 * The helper wraps the "pm-webservice" context.
	 */
	public static PmWebserviceContextHelper getWebserviceHelper() throws ProcessorException {
		IRegistryContext context = PmXTMRegistry.getWebserviceContext();
		return new PmWebserviceContextHelper(context);
	}
	
	/**
	 * Throws instead of reporting absence, while PmXTMRegistry.proxyContextExists gives a boolean
	 * check of the same context.
	 */
	public static PmProxyContextHelper getPmProxyContextHelper() throws ProcessorException {
		IRegistryContext context = PmXTMRegistry.getProxyContext();
		return new PmProxyContextHelper(context);
	}
	
	/**
	 * Built over "proxy-processors", which is separate from the proxy helper's context.
	 */
	public static PmProxyProcessorContextHelper getPmProxyProcessorContextHelper() throws ProcessorException {
		IRegistryContext context = PmXTMRegistry.getProxyProcessorsContext();
		return new PmProxyProcessorContextHelper(context);
	}
	
	/**
	 * Gets {@link PaymentsContextHelper} to get payments data
	 * @return payments helper
	 * @throws ProcessorException when problem with payments conf
	 */
	public static PaymentsContextHelper getPaymentsContextHelper() throws ProcessorException {
		// Unlike BaseXTMRegistryHelpers.getPaymentsContextHelper, this gets its context through
		// PmXTMRegistry, under the same "payments" name.
		IRegistryContext context = PmXTMRegistry.getPaymentsContext();
		return new PaymentsContextHelper(context);
	}

	/**
	 * Gets {@link PmDatabaseContextHelper} for getting pm database data
	 * @return pm-db context helper
	 * @throws ProcessorException when problem with pm database conf
	 */
	public static PmDatabaseContextHelper getPmDatabaseContextHelper() throws ProcessorException {
		// Wraps the "pm-db" context.
		IRegistryContext context = PmXTMRegistry.getPmDatabaseContext();
		return new PmDatabaseContextHelper(context);
	}

}
