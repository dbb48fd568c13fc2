/*
 * Turns registry contexts into typed helper objects. Each method fetches one context from
 * BaseXTMRegistry and wraps it in a new helper, so nothing is cached here and every call sees the
 * registry's current context. Most methods let a ProcessorException from the lookup reach the
 * caller. The two "Silently" variants absorb it instead: one returns null, and the other returns a
 * helper over a null context. The client properties helper always gets a non-null context because
 * the registry falls back to an empty one, and getReplacement reads the registry's replacement map
 * directly.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.ApplicationsUrlsContextHelper;
import com.calrario.xtmcommon.registry.helpers.ChatContextHelper;
import com.calrario.xtmcommon.registry.helpers.ClientPropertiesHelper;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;
import com.calrario.xtmcommon.registry.helpers.GeneralResourcesContextHelper;
import com.calrario.xtmcommon.registry.helpers.InitActionsContextHelper;
import com.calrario.xtmcommon.registry.helpers.JmsContextHelper;
import com.calrario.xtmcommon.registry.helpers.JmsWorkersContextHelper;
import com.calrario.xtmcommon.registry.helpers.LdapContextHelper;
import com.calrario.xtmcommon.registry.helpers.LicenseContextHelper;
import com.calrario.xtmcommon.registry.helpers.LicenseNotificationHelper;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;
import com.calrario.xtmcommon.registry.helpers.MailContextHelper;
import com.calrario.xtmcommon.registry.helpers.OpenIdContextHelper;
import com.calrario.xtmcommon.registry.helpers.PMSaaSContextHelper;
import com.calrario.xtmcommon.registry.helpers.PaymentsContextHelper;
import com.calrario.xtmcommon.registry.helpers.RepoConnectorContextHelper;
import com.calrario.xtmcommon.registry.helpers.RestAPIContextHelper;
import com.calrario.xtmcommon.registry.helpers.ServerAvailabilityContextHelper;
import com.calrario.xtmcommon.registry.helpers.XTMProcessesCommonContextHelper;
import com.calrario.xtmcommon.registry.helpers.XtrfWsContextHelper;

/**
 * Implementation with specific helper methods for getting configuration from registry for xtm applications.
 * It only contains static methods.
 */
public class BaseXTMRegistryHelpers {
	/**
	 * Gets {@link CommonContextHelper} to get common conf.
	 * @return common helper
	 * @throws ProcessorException when problem with accessing xml or properties file.
	 */
	public static CommonContextHelper getCommonContextHelper() throws ProcessorException {
		// The context goes to the helper without a null check, as it does for every helper in this
		// class built from a named registry context.
		IRegistryContext commonCtx = BaseXTMRegistry.getCommonContext();
		return new CommonContextHelper(commonCtx);
	}

	/**
	 * Gets {@link com.calrario.xtmcommon.registry.helpers.XTMProcessesCommonContextHelper}
	 * to get xtm processes common conf.
	 * @return common helper
	 * @throws ProcessorException when problem with accessing the conf
	 */
	public static XTMProcessesCommonContextHelper getXTMProcessesCommonContextHelper() throws ProcessorException {
		// Reads the "xtmprocesses-common" context, which is separate from the "common" one used by
		// getCommonContextHelper.
		IRegistryContext commonCtx = BaseXTMRegistry.getXTMProcessesCommonContext();
		return new XTMProcessesCommonContextHelper(commonCtx);
	}

	/**
	 * Get {@link LinksContextHelper} to get links from links conf.
	 *
	 * @return links context helper
	 * @throws ProcessorException when problem with accessing xml or properties file.
	 */
	public static LinksContextHelper getLinksContextHelper() throws ProcessorException {
		// BaseContextHelpersFactory wraps this method to offer the same links helper without a
		// checked exception.
		IRegistryContext linksRegistry = BaseXTMRegistry.getLinksContext();
		return new LinksContextHelper(linksRegistry);
	}

	/**
	 * Get {@link ApplicationsUrlsContextHelper} which provides methods to get applications' urls.
	 *
	 * @return applications urls context helper
	 * @throws ProcessorException when problem with accessing xml or properties file.
	 */
	public static ApplicationsUrlsContextHelper getApplicationsUrlsContextHelper() throws ProcessorException {
		IRegistryContext applicationsUrlsRegistry = BaseXTMRegistry.getApplicationsUrlsContext();
		return new ApplicationsUrlsContextHelper(applicationsUrlsRegistry);
	}

	/**
	 * Get {@link LicenseContextHelper} for accessing methods to get license data.
	 *
	 * @return license helper
	 * @throws ProcessorException when problem with accessing the conf
	 */
	public static LicenseContextHelper getLicenseContextHelper() throws ProcessorException {
		IRegistryContext licenseContext = BaseXTMRegistry.getLicenseContext();
		return new LicenseContextHelper(licenseContext);
	}

	/**
	 * Get {@link GeneralResourcesContextHelper} for accessing methods to get general resources data.
	 *
	 * @return general resources helper
	 * @throws ProcessorException when problem with accessing the conf
	 */
	public static GeneralResourcesContextHelper getGeneralResourcesContextHelper() throws ProcessorException {
		IRegistryContext generalResourcesContext = BaseXTMRegistry.getGeneralResourcesContext();
		return new GeneralResourcesContextHelper(generalResourcesContext);
	}

	/**
	 * Gets {@link RepoConnectorContextHelper} for getting repo connector data.
	 * @return repo connector helper
	 * @throws ProcessorException when problem with accessing the conf
	 */
	public static RepoConnectorContextHelper getRepoConnectorContextHelper() throws ProcessorException {
		IRegistryContext repoConnectorContext = BaseXTMRegistry.getRepoConnectorContext();
		// The repo connector helper is backed by the context named "repo-api".
		return new RepoConnectorContextHelper(repoConnectorContext);
	}

	/**
	 * Get chat context helper.
	 *
	 * @return chat context helper
	 */
	public static ChatContextHelper getChatContextHelper() throws ProcessorException {
		IRegistryContext chatContext = BaseXTMRegistry.getChatContext();
		return new ChatContextHelper(chatContext);
	}

	/**
	 * Get {@link PMSaaSContextHelper} for getting data from pm-saas-conf.xml accessed via PM SaaS registry.
	 *
	 * @return null when PM SaaS context isn't available or an instance of {@link PMSaaSContextHelper}
	 */
	public static PMSaaSContextHelper getPMSaaSContextHelperSilently() {
		// Starts null, so the method returns null instead of a helper when the PM SaaS file is
		// missing or cannot be processed, and callers must check for null before use.
		PMSaaSContextHelper pmSaaSContextHelper = null;
		try {
			// Goes through getPMSaaSContext, which rereads and parses the file on each call, so
			// each helper reflects the file as it is at call time.
			IRegistryContext pmSaaSRegistry = BaseXTMRegistry.getPMSaaSContext();
			pmSaaSContextHelper = new PMSaaSContextHelper(pmSaaSRegistry);
		} catch (ProcessorException e) {
			// Any ProcessorException, including the one thrown for a missing file, is swallowed
			// here without logging.
			pmSaaSContextHelper = null;
		}
		return pmSaaSContextHelper;
	}

	/**
	 * Gets {@link PaymentsContextHelper} to get payments data
	 * @return payments helper
	 * @throws ProcessorException when problem with payments conf
	 */
	public static PaymentsContextHelper getPaymentsContextHelper() throws ProcessorException {
		// Built on BaseXTMRegistry's "payments" context, while
		// PmXTMRegistryHelpers.getPaymentsContextHelper reads the same context name through
		// PmXTMRegistry.
		IRegistryContext context = BaseXTMRegistry.getPaymentsContext();
		return new PaymentsContextHelper(context);
	}

	/**
	 * Gets LDAP helper
	 * @return ldap integration helper
	 * @throws ProcessorException when problem with ldap conf
	 */
	public static LdapContextHelper getLdapContextHelper() throws ProcessorException {
		// Lets a ProcessorException propagate, whereas getLdapContextHelperSilently absorbs it
		// when a missing ldap conf must not stop the caller.
		IRegistryContext context = BaseXTMRegistry.getLdapContext();
		return new LdapContextHelper(context);
	}

	/**
	 * Gets OpenId helper
	 * @return open id integration helper
	 * @throws ProcessorException when problem with open id conf
	 */
	public static OpenIdContextHelper getOpenIdContextHelper() throws ProcessorException {
		IRegistryContext context = BaseXTMRegistry.getOpenIdContext();
		return new OpenIdContextHelper(context);
	}

	/**
	 * Gets LDAP helper
	 * @return ldap integration helper, built with a null context when the ldap conf cannot be accessed
	 */
	public static LdapContextHelper getLdapContextHelperSilently() {
		LdapContextHelper helper = null;
		try {
			IRegistryContext context = BaseXTMRegistry.getLdapContext();
			helper = new LdapContextHelper(context);
		} catch (ProcessorException e) {
			// On failure a helper is still returned, but it wraps a null context, so callers
			// always get a non-null object and LdapContextHelper decides what a missing
			// configuration means.
			helper = new LdapContextHelper(null);
		}
		return helper;
	}
	
	/**
	 * Gets {@link JmsContextHelper} to get jms data
	 * @return jms context helper
	 * @throws ProcessorException when problem with jms conf
	 */
	public static JmsContextHelper getJmsContextHelper() throws ProcessorException {
		IRegistryContext context = BaseXTMRegistry.getJmsContext();
		return new JmsContextHelper(context);
	}
	
	/**
	 * Gets {@link JmsWorkersContextHelper} to get all jms workers
	 * @return jms workers context helper
	 * @throws ProcessorException when problem with jms workers conf
	 */
	public static JmsWorkersContextHelper getJmsWorkersContextHelper() throws ProcessorException {
		// Uses BaseXTMRegistry.getJmsWorkersContext, which always reads "jms-workers"; the
		// simple-workers switch exists only in JmsXTMRegistry.
		IRegistryContext context = BaseXTMRegistry.getJmsWorkersContext();
		return new JmsWorkersContextHelper(context);
	}
	
	/**
	 * Gets {@link MailContextHelper} to get mail data
	 * @return mail context helper
	 * @throws ProcessorException when problem with mail conf
	 */
	public static MailContextHelper getMailContextHelper() throws ProcessorException {
		IRegistryContext context = BaseXTMRegistry.getMailContext();
		return new MailContextHelper(context);
	}
	
	/**
	 * Gets {@link LicenseNotificationHelper} which provides methods to get licenses notifications.
	 * @return license notification helper
	 */
	public static LicenseNotificationHelper getLicenseNotificationHelper() {
		// Declares no checked exception, so this helper and those for init actions, server
		// availability, rest and xtrf ws can be obtained without a try block.
		IRegistryContext context = BaseXTMRegistry.getLicenseNotificationContext();
		return new LicenseNotificationHelper(context);
	}
	
	/**
	 *  Gets {@link InitActionsContextHelper} to get init actions configuration
	 * @return init actions context helper
	 */
	public static InitActionsContextHelper getInitActionsContextHelper() {
		IRegistryContext context = BaseXTMRegistry.getInitActionsContext();
		return new InitActionsContextHelper(context);
	}
	
	/**
	 * Gets client properties helper.
	 *
	 * @param client client name
	 * @return ClientPropertiesHelper
	 */
	public static ClientPropertiesHelper getClientPropertiesHelper(String client) {
		ClientPropertiesHelper clientPropertiesHelper = null;
		// Never null: a null client, a missing file and an unreadable file all yield an empty
		// "client-properties" dynamic context, while loaded files come from the 60 second cache.
		IRegistryContext clientPropertiesContext = BaseXTMRegistry.getClientPropertiesContext(client);
		clientPropertiesHelper = new ClientPropertiesHelper(clientPropertiesContext);
		return clientPropertiesHelper;
	}
	
	/**
	 * Gets server availability helper.
	 *
	 * @return server availability helper.
	 */
	public static ServerAvailabilityContextHelper getServerAvailabilityHelper() {
		IRegistryContext context = BaseXTMRegistry.getServerAvailabilityContext();
		return new ServerAvailabilityContextHelper(context);
	}

	/**
	 * Get rest conf helper
	 * @return {@link RestAPIContextHelper}
	 */
	public static RestAPIContextHelper getRestContextHelper() {
		IRegistryContext restCtx = BaseXTMRegistry.getRestContext();
		return new RestAPIContextHelper(restCtx);
	}

	/**
	 * Gets helper to get xtrf ws data
	 * @return helper
	 */
	public static XtrfWsContextHelper getXtrfWsContextHelper() {
		IRegistryContext context = BaseXTMRegistry.getXtrfWsContext();
		return new XtrfWsContextHelper(context);
	}

	/**
	 * Checks if registry is initialized, so if objects registry is already loaded.
	 *
	 * @return true if registry is initialized otherwise false
	 */
	public static boolean isRegistryAvailable() {
		// Lets callers check that the registry is loaded before requesting contexts from it.
		return BaseXTMRegistry.isRegistryAvailable();
	}

	/**
	 * Gets replacement when exists.
	 * @param key replacement key without the surrounding markers
	 * @return null when it's not found or is value otherwise
	 */
	public static String getReplacement(String key) {
		// The map is keyed by the marked form, so key "host" is looked up as "${host}", and an
		// absent key yields null.
		return BaseXTMRegistry.getRegistry().getReplacements().get("${" + key + "}");
	}

}
