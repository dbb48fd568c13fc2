/*
 * Resolves named configuration contexts for the applications, mostly by asking the inherited
 * registry for a context by a fixed name such as "links", "mail" or "ldap". Two paths read files
 * directly instead. The PM SaaS context is parsed from a file under the configs directory on every
 * call. Per-client properties are parsed from each client's own file and held in a shared cache
 * bounded by size and time. Callers of the client path always receive a usable context, falling
 * back to an empty dynamic one, and removeClientPropertiesFromCache lets writers drop an entry
 * before it expires.
 */
package com.calrario.xtmcommon.registry;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.Registry;
import com.calrario.common.cfg.XmlContext;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.xtmcommon.filesmanager.FileManagerException;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.registry.constants.XTMRegistryConstants;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Registry for xtm applications which contains logic for getting XTM common confs.
 */
public class BaseXTMRegistry extends XTMRegistry implements XTMRegistryConstants {
	/**
	 * Appended to the configs directory path, so with "/etc/cfg" on a Unix system the PM SaaS file
	 * is "/etc/cfg/common/pm-saas-conf.xml".
	 */
	private static final String PM_SAAS_CONF_XML = File.separator + "common" + File.separator + "pm-saas-conf.xml";
	/**
	 * Shared by all threads and keyed by client name. It holds at most 1000 contexts and drops
	 * each one 60 seconds after it was put, so edits to a client file show up within a minute even
	 * without an explicit removal.
	 */
	private static final Cache<String, IRegistryContext> CLIENT_PROPERTIES_CACHE = CacheBuilder.newBuilder()
	                                                                                           .maximumSize(1000)
	                                                                                           .expireAfterWrite(
			                                                                                           60, TimeUnit.SECONDS)
	                                                                                           .build();
	
	/**
	 * Joined with LOCALE by getLocalesPath to reach the locale folder under the deployed
	 * application.
	 */
	private static final String WEB_INF = "WEB-INF";
	public static final String LOCALE = "locale";
	
	/**
	 * Get links context.
	 *
	 * @return links context
	 */
	public static IRegistryContext getLinksContext() throws ProcessorException {
		// The named getters below follow the same pattern and return whatever the registry holds
		// for the name, with no null check.
		IRegistryContext linksRegistry = getRegistry().getContext("links");
		return linksRegistry;
	}
	
	/**
	 * Get license context.
	 *
	 * @return license context
	 */
	public static IRegistryContext getLicenseContext() throws ProcessorException {
		IRegistryContext licenseContext = getRegistry().getContext("license");
		return licenseContext;
	}
	
	/**
	 * Get general resources context.
	 *
	 * @return general resources context
	 */
	public static IRegistryContext getGeneralResourcesContext() throws ProcessorException {
		IRegistryContext licenseContext = getRegistry().getContext("general-resources");
		return licenseContext;
	}

	/**
	 * Get repo connector context.
	 *
	 * @return repo connector context
	 */
	public static IRegistryContext getRepoConnectorContext() throws ProcessorException {
		IRegistryContext repoConnectorContext = getRegistry().getContext("repo-api");
		return repoConnectorContext;
	}
	
	/**
	 * Get chat context.
	 *
	 * @return chat context
	 */
	public static IRegistryContext getChatContext() throws ProcessorException {
		IRegistryContext chatContext = getRegistry().getContext("chat");
		return chatContext;
	}
	
	/**
	 * Get common context.
	 *
	 * @return common context
	 */
	public static IRegistryContext getCommonContext() throws ProcessorException {
		IRegistryContext commonCtx = getRegistry().getContext("common");
		return commonCtx;
	}

	/**
	 * Get extract context.
	 *
	 * @return extract context
	 */
	public static IRegistryContext getExtractContext() throws ProcessorException {
		IRegistryContext extractCtx = getRegistry().getContext("extract");
		return extractCtx;
	}

	/**
	 * Get xtm processes common context.
	 *
	 * @return xtm processes common context
	 */
	public static IRegistryContext getXTMProcessesCommonContext() throws ProcessorException {
		IRegistryContext xtmprocessesCommonCtx = getRegistry().getContext("xtmprocesses-common");
		return xtmprocessesCommonCtx;
	}
	
	/**
	 * Get public context form.
	 *
	 * @return public context form
	 */
	public static IRegistryContext getPublicContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("public");
		return linksRegistry;
	}
	
	/**
	 * Get PM SaaS context
	 *
	 * @return PM SaaS context
	 * @throws ProcessorException when the PM SaaS configuration does not exist
	 */
	public static IRegistryContext getPMSaaSContext() throws ProcessorException {
		// Built and parsed on every call rather than taken from the registry, so each call rereads
		// the file and sees its current content.
		String saasConfPath = CommonRegistry.getXTMConfigsDirPath() + PM_SAAS_CONF_XML;
		// Passes the common replacements map to the context, unlike the client properties context,
		// which is built without one.
		XmlContext ctx = new XmlContext(saasConfPath, "saas", CommonRegistry.getReplacements());
		// A missing file is reported as a ProcessorException that carries the full path, which
		// getPMSaaSContextHelperSilently turns into a null helper.
		if (ctx.exists()) {
			ctx.process();
		} else {
			throw new ProcessorException("PM SaaS context does not exist: " + saasConfPath);
		}
		
		return ctx;
	}
	
	/**
	 * Get L10n service context.
	 */
	public static IRegistryContext getL10nContext() throws ProcessorException {
		IRegistryContext l10nContext = getRegistry().getContext("l10n");
		// Unlike the other named getters, this one treats a missing l10n context as an error, and
		// the message names the l10n configuration path from Registry to show where the file was
		// expected.
		if (l10nContext == null) {
			throw new ProcessorException("l10n context does not exist: " + Registry.getL10nConfPath());
		}
		return l10nContext;
	}
	/**
	 * Get payments context.
	 *
	 * @return payments context
	 */
	public static IRegistryContext getPaymentsContext() throws ProcessorException {
		IRegistryContext paymentsRegistry = getRegistry().getContext("payments");
		return paymentsRegistry;
	}
	
	/**
	 * Get ldap context.
	 *
	 * @return ldap context
	 */
	public static IRegistryContext getLdapContext() throws ProcessorException {
		IRegistryContext paymentsRegistry = getRegistry().getContext("ldap");
		return paymentsRegistry;
	}
	
	/**
	 * Get open id context.
	 *
	 * @return open id context
	 */
	public static IRegistryContext getOpenIdContext() throws ProcessorException {
		IRegistryContext openIdContext = getRegistry().getContext("openid");
		return openIdContext;
	}
	
	
	/**
	 * Gets jms context conf
	 *
	 * @return jms context
	 */
	public static IRegistryContext getJmsContext() throws ProcessorException {
		IRegistryContext jsmContext = getRegistry().getContext("jms-configs");
		return jsmContext;
	}
	
	/**
	 * Gets jms workers context conf
	 *
	 * @return jms workers context
	 */
	public static IRegistryContext getJmsWorkersContext() throws ProcessorException {
		IRegistryContext jmsWorkersContext = getRegistry().getContext("jms-workers");
		return jmsWorkersContext;
	}
	
	/**
	 * Gets mail context
	 *
	 * @return mail context
	 */
	public static IRegistryContext getMailContext() throws ProcessorException {
		IRegistryContext linksRegistry = getRegistry().getContext("mail");
		return linksRegistry;
	}
	
	/**
	 * Return path to folder with all properties file in xtm application.
	 *
	 * @return path to folder with all properties file in xtm application as String.
	 */
	public static String getLocalesPath() {
		// With the application at "/opt/app" on Unix this yields "/opt/app/WEB-INF/locale".
		final String locale = CommonRegistry.getRealInstance().getAbsolutePathToApplication() +
				File.separator + WEB_INF + File.separator + LOCALE;
		return locale;
	}
	
	/**
	 * Gets license notification context.
	 *
	 * @return the license notification context
	 */
	public static IRegistryContext getLicenseNotificationContext() {
		// Declares no checked exception, so callers need no try block, and the same holds for the
		// init actions, xtrf ws, server availability and rest getters.
		IRegistryContext context = getRegistry().getContext("license-notification");
		return context;
	}
	
	/**
	 * Gets applications urls context.
	 *
	 * @return the applications urls context
	 */
	public static IRegistryContext getApplicationsUrlsContext() throws ProcessorException {
		IRegistryContext applicationsUrlsRegistry = getRegistry().getContext("applications-urls");
		return applicationsUrlsRegistry;
	}
	
	/**
	 * Gets init actions context.
	 * @return registry
	 */
	public static IRegistryContext getInitActionsContext() {
		IRegistryContext applicationsUrlsRegistry = getRegistry().getContext("init-actions");
		return applicationsUrlsRegistry;
	}

	public static IRegistryContext getXtrfWsContext() {
		IRegistryContext xtrfWsRegistry = getRegistry().getContext("xtrf-ws");
		return xtrfWsRegistry;
	}
	
	
	public static IRegistryContext getServerAvailabilityContext() {
		IRegistryContext serverAvailbility = getRegistry().getContext("server-availability");
		return serverAvailbility;
	}

	public static IRegistryContext getRestContext() {
		IRegistryContext restContext = getRegistry().getContext("rest");
		return restContext;
	}

	/**
	 * Checks if registry is initialized, so if objects registry is already loaded.
	 *
	 * @return true if registry is initialized otherwise false
	 */
	public static boolean isRegistryAvailable() {
		return CommonRegistry.isAvailable();
	}
	
	/**
	 * Retrieve file from local configuration directory.
	 *
	 * @param client client name
	 * @return client properties configuration file
	 * @throws FileManagerException when the client file cannot be accessed
	 */
	public static File getClientPropertiesFile(String client) throws FileManagerException {
		// The result may name a file that does not exist, which getClientPropertiesContext checks
		// before parsing.
		File clientFileConfigurationFile = XTMFileService.getClientFileService(client).getClientFile("client-properties-conf.xml", false);
		return clientFileConfigurationFile;
	}
	
	/**
	 * Retrieve context for client properties configuration file from local configuration directory.
	 *
	 * @param client client name
	 * @return client properties context, an empty dynamic context when it cannot be read
	 */
	public static IRegistryContext getClientPropertiesContext(String client) {
		IRegistryContext context = null;
		// A null client skips the cache entirely, since Guava caches reject null keys, and goes
		// straight to the fallback.
		if (client != null) {
			context = CLIENT_PROPERTIES_CACHE.getIfPresent(client);
			// Concurrent misses for the same client may each read and parse the file, and the
			// later put replaces the earlier entry.
			if (context == null) {
				try {
					File clientFileConfigurationFile = getClientPropertiesFile(client);
					// A missing file leaves context null and caches nothing, so the file is looked
					// up again on the next call.
					if (clientFileConfigurationFile.exists()) {
						context = new XmlContext(clientFileConfigurationFile.getAbsolutePath(), "client-properties");
						// Processed before it is cached, so every reader of the cache gets a
						// parsed context.
						context.process();
						CLIENT_PROPERTIES_CACHE.put(client, context);
					}
				} catch (Exception e) {
					// Any failure, including one thrown by process after the context was created,
					// discards the half-built context so that it is neither returned nor cached.
					context = null;
				}
			}
		}
		// The fallback is created fresh on each call and never cached, so a client whose file
		// appears later is picked up on the next call.
		if (context == null) {
			// to enable possibility to retrieve default attributes
			context = new DynamicContext("client-properties");
		}
		return context;
	}
	
	
	/**
	 * Removes client properties context from cache.
	 * @param client client name
	 */
	public static void removeClientPropertiesFromCache(String client) {
		// Takes effect at once, so the next getClientPropertiesContext call for this client
		// rereads the file instead of waiting for the 60 second expiry.
		CLIENT_PROPERTIES_CACHE.invalidate(client);
	}
}
