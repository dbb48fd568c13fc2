/*
 * Holds the string names of the top-level registry contexts, plus the generic yes and no values,
 * as constants. Fields declared in an interface are implicitly public, static and final, so a
 * class can implement this interface and use the names without qualification. Each value is a
 * compile-time constant, which Java inlines into the code that uses it. Changing a value therefore
 * reaches other classes only when they are recompiled. The names are only identifiers here; what
 * each context holds is decided by the code that reads it.
 */
package com.calrario.xtmcommon.registry.constants;

/**
 * Every field below is a shared String constant, so implementing the interface adds only these
 * names to a class. It adds no state and no methods.
 */
public interface XTMRegistryConstants {
	// generic
	public static final String YES = "yes";
	/**
	 * YES and NO are lowercase. When compared with String.equals, a registry value matches them
	 * only in exactly this form, so "Yes" or "NO" would not match.
	 */
	public static final String NO = "no";

	// top-level contexts
	public static final String DOCUMENT_MANAGER_RELEASE = "document-manager-release";
	/** localization context */
	public static final String L10N_CONTEXT = "l10n";
	/** HTTP links context */
	public static final String LINKS_CONTEXT = "links";
	/** applications urls context */
	public static final String APPLICATIONS_URLS = "applications-urls";
	/** initialization actions context */
	public static final String INIT_ACTIONS = "init-actions";
	/** context for license control parameters */
	public static final String LICENSE_CONTEXT = "license";
	/** context for general resources */
	public static final String GENERAL_RESOURCES_CONTEXT = "general-resources";
	/** context for repository API parameters */
	public static final String REPO_API_CONTEXT = "repo-api";
	/** context for chat */
	public static final String CHAT_CONTEXT = "chat";
	/** public context */
	public static final String PUBLIC_CONTEXT = "public";
	/** private context */
	public static final String PRIVATE_CONTEXT = "private";
	/** common context */
	public static final String COMMON_CONTEXT = "common";
	/** common context for XTM processes */
	public static final String XTMPROCESSES_COMMON_CONTEXT = "xtmprocesses-common";
	/** context for JMS configurations */
	public static final String JMS_CONTEXT = "jms-configs";
	/** context for JMS workers */
	public static final String JMS_WORKERS_CONTEXT = "jms-workers";
	/** context for simple JMS workers */
	public static final String JMS_WORKERS_SIMPLE_CONTEXT = "jms-simple-workers";
	/** TM context */
	public static final String TM_CONTEXT = "tm";
	/** context for XTM system's configuration */
	public static final String XTM_CONTEXT = "xtm";
	/** context for extract formats and fields configuration */
	public static final String EXTRACT_CONTEXT = "extract";
	/** context for Internationalization Tag Set (ITS) configuration */
	public static final String ITS_CONTEXT = "its";
	/** proxy context */
	public static final String PROXY_CONTEXT = "proxy";
	/** context for proxy processors */
	public static final String PROXY_PROCESSORS_CONTEXT = "proxy-processors";
	/** UI themes options */
	public static final String THEMES_CONTEXT = "themes";
	/** PM web service context */
	public static final String PM_WEBSERVICE_CONTEXT = "pm-webservice";
	/** payment system parameters */
	public static final String PAYMENTS_CONTEXT = "payments";
	/** LDAP context */
	public static final String LDAP_CONTEXT = "ldap";
	/** OpenID context */
	public static final String OPENID_CONTEXT = "openid";
	/** Mail */
	public static final String MAIL_CONTEXT = "mail";
	/** The location of natural language processing resources */
	public static final String NLP_CONTEXT = "nlp-path";
	/** Context for balancer connections  */
	public static final String BALANCER_CONTEXT = "balancer";
	/** The path for Form configuration */
	public static final String FORM_CONFIGURATION_CONTEXT = "form-configurations";
	/** The path for Project Management DB */
	public static final String PM_DATABASE_CONTEXT = "pm-db";	
	/** The context for User Activities*/
	public static final String USER_ACTIVITIES_CONTEXT = "user-activities";
	/** The key for licence notification */
	public static final String LICENCE_NOTIFICATION_CONTEXT = "license-notification";
	/** Session configuration */
	public static final String SESSION = "session";
	/** XTRF integration configuration */
	public static final String XTRF_INTEGRATION = "xtrf-integration";	
	/** XTRF ws configuration */	
	public static final String XTRF_WS = "xtrf-ws";
	/** Create client context */
    public static final String CREATE_CLIENT_CONTEXT = "create-client";
    /** Server availability context */
    public static final String SERVER_AVAILABILITY = "server-availability";
    /** Rest context */
    public static final String REST_CONTEXT = "rest";
    
}
