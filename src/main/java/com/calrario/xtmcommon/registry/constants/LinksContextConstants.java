/*
 * Names registry keys for server addresses, service URLs, help pages and other links, and adds one
 * fixed map of video keys. Many of the keys are slash-separated paths ending in /url, such as
 * term/url or editor/url, and SLASH_URL holds that shared suffix. HELP_INFORMATION_VIDEOS is built
 * once, when the interface is first initialized, with Guava's ImmutableMap builder. The map keeps
 * insertion order and cannot be changed afterwards, and a duplicate or null key would make the
 * builder throw during that initialization. Unlike the String keys, the map is not a compile-time
 * constant, so callers read it at run time instead of getting an inlined copy.
 */
package com.calrario.xtmcommon.registry.constants;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Fields here are implicitly public static final, and each String key is inlined into the classes
 * that use it, so renaming a value means rebuilding those classes too.
 */
public interface LinksContextConstants {
	//common
	/** Address of the server for external computers */
	String SERVER_EXTERNAL_LINK = "external-server-address";

	/** Address of the server forconnections from inside the local network */
	String SERVER_LOCAL_LINK = "local-server-address";

	/** Link to term webservice (without trailing slash) */
	String TERM_WEBSERVICE_LINK = "term/url";

	/** Link to term webservice from analysis queue (without trailing slash) */
	String TERM_WEBSERVICE_ANALYSIS_LINK = "term/analysis-url";

	/** Link to TM manager webservice (without trailing slash) */
	String TM_MANAGER_WEBSERVICE_LINK = "tm-manager-ws/url";

	/** Link to workflow manager webservice (without trailing slash) */
	String WORKFLOW_WEBSERVICE_LINK = "workflow-manager/url";

	/** Link to spell checker webservice (without trailing slash) */
	String SPELL_WEBSERVICE_LINK = "spellchecker/url";

	/** url of the request authorizer server (with http://) */
	String REQUEST_AUTHORIZER_WEBSERVICE_LINK = "request-authorizer/url";

	/** url of the request authorizer ('portal 1') server (with http://) */
	String REQUEST_AUTHORIZER_WEBSERVICE_SAAS_LINK = "request-authorizer/saas-url";

	/** relative path of the request authorizer webservice */
	String REQUEST_AUTHORIZER_WEBSERVICE_SERVICE_PATH = "request-authorizer/service-path";

	/** Cluster urls of Request Authorizer */
	String REQUEST_AUTHORIZER_WEBSERVICE_CLUSTER_LINKS = "request-authorizer/cluster-urls";

	/** Link to statistics webservice (without trailing slash) */
	String STATISTICS_WEBSERVICE_LINK = "statistics/url";

	/** url of the repo connector service **/
	String REPO_CONNECTOR_LINK = "repo-connector/url";

	/** Link to grammar service */
	String GRAMMAR_LINK = "grammar/service-url";

	/** url of the Project Manager application (without http:// and slash) */
	String PROJECT_MANAGER_GUI_LINK = "project-manager-gui/url";

	/** url of the Project Manager application LOCAL */
	String PROJECT_MANAGER_GUI_LOCAL_LINK = "project-manager-gui-local/url";

	/** Login page server address (should be equals on all server instances) */
	String LOGIN_PAGE_SERVER_ADDRESS = "login-page-server/url";

	/** url of the TM Manager application (without http:// and slash) */
	String TM_MANAGER_LINK = "tm-manager/url";

	/**
	 * Term Manager application url (without http://, slash and 'termmanager' at
	 * the end)
	 */
	String TERM_MANAGER_LINK = "term-manager/url";

	/** url of the Editor application (without http:// and slash) */
	String EDITOR_LINK = "editor/url";

	/** url of the Editor application (without http:// and slash) [LOCAL] */
	String EDITOR_LOCAL_LINK = "editor-local/url";

	/** EditTmX home link (with trailing slash) */
	String XTM_PORTAL_LINK = "xtm-portal/url";

	/** Link to XChange webservice (without trailing slash) */
	String XCHANGE_WS_LINK = "xchange-ws/url";

	/** Default registration url to Xchange (with trailing slash) */
	String XCHANGE_REGISTRATION_LINK = "xchange/registration-url";

	/** Default start url for Xchange (with trailing slash) */
	String XCHANGE_START_LINK = "xchange/start-url";

	/** Xchange movie url (with trailing slash) */
	String XCHANGE_MOVIE_LINK = "xchange-movie-url";

	/**
	 * Link to PM Xchange webservice (without trailing slash) - Relative to PM
	 * URL - it is because only PM and related sub-pages can be reached from
	 * outside the network
	 */
	String PM_XCHANGE_WS_RELATIVE_URL = "project-manager-gui/pmxchange-ws-relative-url";

	/** Link to XTMBridge pings (without trailing slash) */
	String XTMBRIDGE_LINK = "xtmbridge/url";
	
	/** Link to SaaS Manager (without trailing slash) */
	String SAAS_MANAGER_LINK = "saas-manager/url";
	
	/** If calrario home is active true/false (used for versions of XTM deployed to CDN) */
	String CALRARIO_HOME_ACTIVE = "rremotel";

	/**
	 * Flat key with no path segment, unlike the slash-separated service keys above.
	 */
	String MANUAL_LINK = "manual-url";

	/**
	 * Chinese-language sibling of MANUAL_LINK, stored as a separate entry under its own key.
	 */
	String MANUAL_LINK_CHINESE = "manual-url-chinese";

	/**
	 * Shared suffix of the path-style keys. For example, "term" plus SLASH_URL gives "term/url",
	 * the same string as TERM_WEBSERVICE_LINK, and "editor" plus SLASH_URL gives EDITOR_LINK's
	 * "editor/url".
	 */
	String SLASH_URL = "/url";

	// intro page links
	String HELP_GETTING_STARTED_LINK = "help-getting-started-guide-url";
	String HELP_DEMOS_LINK = "help-demos-url";
	String HELP_SURVEY_LINK = "help-survey-url";
	String HELP_SURVEY_SHORT_LINK = "help-survey-short-url";
	String HELP_GETTING_STARTED_FREELANCE_LINK = "help-getting-started-guide-freelance-url";
	String HELP_GETTING_STARTED_SMALL_GROUP_LINK = "help-getting-started-guide-small-group-url";
	String HELP_GETTING_STARTED_LSP_LINK = "help-getting-started-guide-lsp-url";
	String HELP_GETTING_STARTED_SUBCONTRACTING_LINK = "help-getting-started-guide-subcontracting-url";
	String HELP_XTM_INTERNATIONAL_LOGO_LINK = "help-xtm-international-logo-url";
	String HELP_FAQ_LINK = "help-faq-url";
	String HELP_SUBSCRIPTION_AGREEMENT_LINK = "help-subscription-agreement-url";
	String HELP_XTM_INTERNATIONAL_WEBSITE_LINK = "help-xtm-international-website-url";
	String HELP_XTM_FORUM_LINK = "help-xtm-forum-url";
	/**
	 * Ends in -url but lacks the help- prefix that the keys above share, so it is a different
	 * entry from HELP_GETTING_STARTED_LINK.
	 */
	String GETTING_STARTED_URL = "getting-started-url";


	/**
	 * Flat help key kept apart from the intro page group above.
	 */
	String HELP_SUPPORTED_FILES_LINK = "help-supported-files-url";

	String CREATE_LSP_LINK = "create-lsp-page-url";

	/**
	 * Path-style key: "analysis-manager" followed by SLASH_URL gives exactly this string.
	 */
	String ANALYSIS_MANAGER_LINK = "analysis-manager/url";

	String CAN_TAKE_DYNAMIC_FULL_URL = "can-take-dynamic-full-url";

	// video list reachable on xtm sign in page

	Map<String, String> HELP_INFORMATION_VIDEOS = ImmutableMap.<String, String> builder().
		put("intro-page/video-xtm-connect-url", "VIDEO_XTM_CONNECT").
		put("intro-page/video-workbench-url", "VIDEO_WORKBENCH").
		put("intro-page/video-workflow-url", "VIDEO_WORKFLOW").
		put("intro-page/video-users-url", "VIDEO_USERS").
		put("intro-page/video-tm-url", "VIDEO_TM").
		put("intro-page/video-taus-url", "VIDEO_TAUS").
		put("intro-page/video-term-url", "VIDEO_TERM").
		put("intro-page/video-new-features-url", "VIDEO_NEW_FEATURES").
		put("intro-page/video-tm-tagging-url", "VIDEO_TM_TAGGING").
		build();

	/**
	 * The social media keys share the social-media/ path prefix, so they form one group of
	 * entries. Each one differs only in its last segment, for example social-media/twitter-url.
	 */
	String SOCIAL_MEDIA_FACEBOOK_URL = "social-media/facebook-url";
	String SOCIAL_MEDIA_TWITTER_URL = "social-media/twitter-url";
	String SOCIAL_MEDIA_LINKEDIN_URL = "social-media/linkedin-url";

	String COMPATIBLE_BROWSERS_LIST_URL = "compatible-browsers-list-url";

	/**
	 * The two app store keys are flat, unrelated names, and each points at its own entry.
	 */
	String GOOGLE_STORE_APP_URL = "google-store-app-url";
	String ISTORE_APP_URL = "istore-app-url";

	/** Sites allowed as FRAME-ANCESTORS **/
	String SITES_ALLOWED_AS_FRAME_ANCESTORS ="sites-allowed-as-frame-ancestors";

	/** XTMPortal link - trailing slash is included, for example (Portal address: https://portal.example.com/):
	 *  https://portal.example.com/pm/project-manager-xtmwebservices/services/ */
	String PROJECT_MANAGER_XTMWEBSERVICES = "project-manager-xtmwebservices/url";

	/** XTMPortal link for external usage - trailing slash is included, for example (Portal address: https://portal.example.com/):
	 *  https://portal.example.com/pm/project-manager-xtmwebsrevices-external/services/ */
	String PROJECT_MANAGER_XTMWEBSERVICES_EXTERNAL = "project-manager-xtmwebservices-external/url";

	/** NLP service URL */
	String NLPWEBSERVICE = "nlpservice/url";
	/** NLP service disabled/enabled */
	String NLPWEBSERVICE_ENABLED = "nlpservice/enabled";

	/** Term manager help URL */
	String HELP_URL_TERM_MANAGER = "term-manager-help-url";

	/** Chat service link */
	String CHAT_SERVICE_LINK = "chat/service-url";

	/** base URL for chat */
	String CHAT_BASE_LINK = "chat/base-url";

	/** TAUS DQF API URL */
	String TAUS_DQF_API_URL = "taus/dqf-api-url";

	/** TAUS API login page URL */
	String TAUS_LOGIN_PAGE_URL = "taus/login-page-url";

	/** TAUS API subscription page URL */
	String TAUS_SUBSCRIPTION_PAGE_URL = "taus/subscription-page-url";

	/** Workbench link */
	String WORKBENCH_LINK = "workbench/service-url";

	/**
	 * Flat help key which, unlike the help keys above, ends in -link-url.
	 */
	String HELP_GDPR_LINK_URL = "help-gdpr-link-url";
	
	/** Session Manager link */
	String SESSION_MANAGER_SERVICE_LINK = "session-manager-url";
}
