/*
 * Names the registry keys of the common context as string constants that are passed to registry
 * lookups. Fields of an interface are implicitly public static final, and these are compile-time
 * String constants. The compiler therefore copies each value into every class that uses it, so
 * changing a value means rebuilding those classes as well. A lookup matches the string exactly, so
 * separators matter: most keys are hyphenated, but DEFAULT_DATABASE_TO_CHECK uses underscores and
 * must be stored in that form. DATABASE_MAX_STATEMENTS_FALLBACK is the one member that is not a
 * key; it is an int default of 200 used when the database-max-statements entry is not filled.
 */
package com.calrario.xtmcommon.registry.constants;

/**
 * Interface that holds all the constants used in the common context. Each
 * value is a key of a registry entry.
 * 
 */
public interface CommonContextConstants {

	//***************************************************************************************************
	// commons
	/** test enivronment (true / false) */
	String TEST_ENVIRONMENT = "test-enivronment";
	/** path for internal TMX files import/export */
	String TMX_IMPORT_EXPORT_FILES_PATH = "tmx-import-export-files-path";
	
	/** Path to folder with template HTML page to page renderer **/
	String HTML_GENERATION_TEMPLATE_DIRECTORY = "html-generation-template-directory";

	/** Path to folder with template Excel report to report renderer **/
	String EXCEL_GENERATION_TEMPLATE_DIRECTORY = "excel-generation-template-directory";

	/** Path to folder with template Word document to document renderer **/
	String WORD_GENERATION_TEMPLATE_DIRECTORY = "word-generation-template-directory";
	
	/** Path to temporary folder */
	String TEMPORARY_DIRECTORY = "temporary-directory";
	
	/** Path to XTM data (generated files) directory */
	String XTM_DATA_DIRECTORY = "xtm-data-directory";
	
	/** SSD XTM data (generated file) directory */
	String XTM_DATA_DIRECTORY_SSD = "xtm-data-directory-ssd";
	
	/** SSD subdirectories */
	String SSD_SUBDIRECTORIES = "xtm-ssd-subdirectories";

	/** path to the LoggerService messages recipients */
	String LOGGER_SEND_EMAILS = "logger-send-mails";

	/** Path to ITS base */
	String ITS_BASE_PATH = "its-base-path";

	/** Path of the default configuration (accessible from XTM) */
	String DEFAULT_ITS_CONFIG = "default-its-config";

	/** Path to SRX base */
	String SRX_BASE_PATH = "srx-base-path";

	/** Path of custom ITS files dir (accessible from XTM) */
	String ITS_CUSTOM_PATH = "its-custom-path";

	/** Path of custom filters XML file that validate a segment in QA condition */
	String CUSTOM_FILTER_PATH = "custom-filters-path";

	/** Path to PMProxy project passwords file */
	String PASSWORDS_DIRECTORY = "passwords-dir";

	/**
	 * passphrase used to encrypt sensitive data in the database (for example
	 * SaaS creation forms or connectors credentials)
	 */
	String SECRET_PASSPHRASE = "secret-passphrase";

	/** MS Equation Editor font directory path */
	String MSFONTS_DIR = "msfonts-dir";

	/** Path to Lucene index files directory */
	String LUCENE_DIR = "lucene-path";
	
	/** Path to Lucene index files directory */
	String LUCENE_DIRECTORY = "xtm-data-directory-lucene";
	
	/** Path to Lucene index files directory (SSD) */
	String LUCENE_SSD_DIRECTORY = "xtm-data-directory-lucene-ssd";
	

	/** Fuzzy matching threshold */
	String FUZZY_MATCH_THRESHOLD = "fuzzy-match-threshold";

	/** Contents file */
	String CONTENTS = "contents";

	/** Path to directory containing databases bin */
	String DATABASE_BIN_DIR = "database-bin-directory";

	/** Super user of the database */
	String DATABASE_SUPER_USER = "db-superuser";

	/**
	 * Check Interval (in sec.) for request to tu writer to return write lock
	 * status
	 */
	String WRITE_LOCK_CHECK_INTERVAL = "write-lock-check-interval";

	/** Use project names when taking name for TUs uploaded in TM */
	String USE_PROJECT_NAME = "tu-writer-use-project-name";

	/** Enable or disable annulation of the changes made on the workflow */
	String FORCE_SAVE_ON_ANNUL = "force-save-on-annul";

	/**
	 * Allow to disable saving header if editor returned null as a header model
	 */
	String ALLOW_SAVING_HEADER = "allow-saving-header";

	/** maximal number of target data in one xliff file */
	String BUNDLE_SIZE = "bundle-size";

	/**
	 * If exceeded, tm, term and analysis queue will be deleted and rebuild
	 */
	String MAX_NUMBER_OF_OPERATIONS_BEFORE_REWRITTING = "max-number-of-operations-before-rewritting";

	/**
	 * Path to the directory with fonts used by captcha (through java graphics)
	 */
	String CAPTCHA_FONTS_DIRECTORY = "captcha-fonts-directory";

	/**
	 * Length of text to read from image
	 */
	String CAPTCHA_CHALLENGE_LENGTH = "captcha-challenge-length";

	/**
	 * Name of the font that will be used to draw captcha text on image
	 */
	String CAPTCHA_FONT_NAME = "captcha-font-name";

	/**
	 * Methods lifetime constants - milliseconds of qualifying method as long
	 * life or short life method
	 */
	String LONG_LIFE_METHODS_TIME = "long-life-methods-time";

	/**
	 * Methods lifetime constants - milliseconds of qualifying method as short
	 * life method
	 */
	String SHORT_LIFE_METHODS_TIME = "short-life-methods-time";

	/**
	 * Database used to check before running update scripts Usually is used to
	 * check EditTM/EditBridge database
	 */
	String DEFAULT_DATABASE_TO_CHECK = "default_database_to_check";

	/** Browsers used in alignment (to correctly workbench run) */
	String BROWSERS_FOR_EDITOR = "browsers-for-editor";

	/** Browsers that can be used in Project Manager */
	String BROWSERS_FOR_PM = "browsers-for-pm";

	/** Default file with shortcuts for editor */
	String DEFAULT_SHORTCUTS_FILE = "default-shortcuts-file";

	/**
	 * Show exception details on login page - has to be false in production
	 */
	String SHOW_EXCEPTION_DETAILS = "show-exception-details";

	/** Time between serialization of users logs to the json file. */
	String USERS_LOGS_SERIALIZE_INTERVAL = "users-logs-serialize-interval";

	/**
	 * Time between checking if database session is opened. If it is, we send an
	 * e-mail alert.
	 */
	String OPENED_DB_SESSIONS_CHECKER_INTERVAL = "opened-db-sessions-checker-interval";

	/**
	 * Previous server timezone. Has to properly add "+undefined" value on
	 * registry
	 */
	String SERVER_OLD_TIMEZONE = "server-old-timezone";

	/** Path for XLIFF template with msgid and msgstr */
	String XLIFF_DOC_TEMPLATE_PATH = "xliff-doc-template-path";

	/** Default customised version for layout client */
	String DEFAULT_LAYOUT_CUSTOMISED = "default-layout-customised";

	/** Path to xtm licence keys files */
	String LICENCE_KEY_PATH = "licence-keys-path";
	
	/** Dropbox key */
	String DROPBOX_APPLICATION_KEY = "dropbox-application-key";

	/** Chat auth key */
	String CHAT_AUTH_KEY = "chat-auth-key";	
	
	/** Maximum number of times a module can throw exception in method or through mailbox during specified time.
	 *  If maximum number is exceeded, alert is sent to selected e-mail.
	 */
	String WS_METHOD_FAILURES = "ws-method-failures"; 
	
	/** In case of ws method failures notification, there is need to set timer function which will send information 
	 *  that method is working again.
	 */
	String WS_METHOD_BACK_TO_LIVE = "ws-method-back-to-live";
	
	/** Path to NLP stemmer */
	String NLP_STEMMER_PATH = "nlp-stemmer-path";
	
	/** Path to NLP term template file */
	String NLP_TERM_TEMPLATE_FILE = "nlp-term-template-file";

	/**
	 * Key of the bilingual term template file entry, which sits beside NLP_TERM_TEMPLATE_FILE as a
	 * separate entry. The constant holds only the key string, and the file location itself is
	 * stored in the registry under that key. Changing the string therefore points readers at a
	 * different entry and does not move any file.
	 */
	String NLP_BILINGUAL_TERM_TEMPLATE_FILE = "nlp-bilingual-term-template-file";
	/**
	 * Key of the NLP align template file entry, with the same nlp- prefix and -template-file
	 * suffix as the two keys above. It is a different entry from ALIGN_TEMP_FILES_PATH further
	 * down, which names the temporary directory for alignment files.
	 */
	String NLP_ALIGN_TEMPLATE_FILE = "nlp-align-template-file";
	/** Path to NLP stoplist directory */
	String NLP_STOPLIST_DIRECTORY_PATH = "nlp-stoplist-directory-path";

	/** Path to NLP bilingual directory */
	String NLP_BILINGUAL_DIRECTORY_PATH = "nlp-bilingual-directory-path";

	/** Path to NLP hunalign executable */
	String NLP_HUNALIGN_EXECUTABLE_PATH = "nlp-hunalign-executable-path";

	/** URL to NLP dragnn pos tagging service */
	String NLP_DRAGNN_POS_SERVICE_URL = "nlp-dragnn-pos-service-url";
	
	/** Path to Hunspell dictionaries */
	String HUNSPELL_PATH = "hunspell-dictionaries-path";
	
	/** Path to fop configuration directory */
	String FOP_CONF_DIRECTORY = "fop-conf-dir";
	
	/** In minutes, for how long could certain action like upload, download or save be performed */
	String ACTION_MAX_TIME = "action-max-time";
	
	/** Script to run when the certain action reaches its maximum time. Required for signaling an exceptional state and
	 * recover from it, by resetting the proper modules.
	 */
	String ACTION_TIME_EXCEEDED_SCRIPT = "action-time-exceeded-script";
	
	/**
	 * Key of the delay setting that goes with ACTION_TIME_EXCEEDED_SCRIPT. The key string carries
	 * no unit, and its neighbours use different ones: ACTION_MAX_TIME is in minutes and
	 * JMS_INITIALIZATION_TIME is in seconds. The value stored under this key has to match whatever
	 * reads it, rather than copy the unit of either neighbour.
	 */
	String ACTION_TIME_EXCEEDED_SCRIPT_DELAY = "action-time-exceeded-script-delay";
	
	/** Time in seconds, needed for initialization of JMS windfall. */ 
	String JMS_INITIALIZATION_TIME = "jms-initialization-time";
	
	/** Base directory for filter templates, where unique directory is created automatically **/
	String FILTER_TEMPLATES_BASE_DIR = "filter-templates-base-dir";
	
	/** Filter templates file name **/
	String FILTER_TEMPLATES_FILE_NAME = "filter-templates-file-name"; 
	
	/** Alignment files path to temporary files directory */
	String ALIGN_TEMP_FILES_PATH = "align-temp-files-path";

	/** Disable X-Frame-Options response header that is aimed to prevent browser clickjacking. Should be used only in test environments. **/
	String DISABLE_X_FRAME_OPTIONS = "disable-x-frame-options";
	
	/** Disable 'autocomplete'-attribute on login page. Should be used only in test environments. **/
	String DISABLE_LOGIN_PAGE_AUTOCOMPLETE = "disable-login-page-autocomplete";
	
	/** Disable CSRF protection. Should be used only in test environments. **/
	String DISABLE_CSRF_PROTECTION = "disable-csrf-protection";
	
	/**
	 * Show test message on login page - should be false in production
	 */
	String SHOW_TEST_MESSAGE_LOGIN_PAGE = "show-test-message-login-page"; 

	/** User ghost image pattern - may be set to account name or email or any field that cannot be changed on user's data edit */
	String USER_GHOST_IMAGE = "user-ghost-image";
	
	/** Service monitoring database */
	String SERVICE_MONITORING_DATABASE  = "service-monitoring-database";
	
	/** Chat - files upload directory name */ 
	String CHAT_FILES_UPLOAD_DIR = "chat-files-upload-dir";
	
	/** Static resources (CSS, JS etc.) directory path **/
	String STATIC_RESOURCES_DIR = "static-resources-dir";
	
	/** Static resources configuration file path **/
	String STATIC_RESOURCES_CONF_FILE = "static-resources-conf-file";
	
	/** Show details of servlet exceptions when missing servlet parameters occurs (true for development/false for production) */
	String SHOW_MISSING_SERVLET_PARAMETERS_IN_SERVLET_RESPONSE = "show-missing-servlet-parameters";
	
	/** Session Timeout in minutes: 0 means no session timeout */
	String SESSION_TIMEOUT = "session-timeout";
	
	/** Minimal file history for different Components */
	String MIN_FILE_HISTORY = "min-file-history";
	
	/** Maximal file history for different Components */
	String MAX_FILE_HISTORY = "max-file-history";
	
	/** Maximal allowed size for all Files sent in single request*/
	String MAX_SIZE_FILE_LIMIT = "max-size-file-limit";
	
	/** Allowed JSP Request Parameter names (comma separated, wild-cards supported */
	String JSP_ALLOWED_REQUEST_PARAMETER_NAMES = "jsp-allowed-request-parameter-names";

	/** Maximal number of Contractor Projects For Report Generation*/
	String MAX_CONTRACTOR_PROJECT_FOR_REPORT = "max-contractor-project-for-report";
	
	/** Activate JSP page listing */
	String LISTING_BATCH_ACTIVE = "listing-batch-active";
	
	/** Set size of JSP pages listing. */
	String LISTING_BATCH_SIZE = "listing-batch-size";

	/** X509 Certificate String for SAML Service Provider signature **/
	String SAML_X509_CERTIFICATE = "saml-x509-certificate";

	/** X509 Private Key String for SAML Service Provider signature **/
	String SAML_PRIVATE_KEY = "saml-private-key";
	
	/** Connection pool - max statements in application configuration */
	String DATABASE_MAX_STATEMENTS = "database-max-statements";
	
	/** If connection pool max statements if not filled - default value */
	int DATABASE_MAX_STATEMENTS_FALLBACK = 200;
	
	/** Database connections pool types. Types: default, c3pool, vibur **/
	String DB_CONNECTION_POOL_TYPE = "db-connection-pool-type";
	
	/** Database connection pool configuration: initial pool size */
	String DB_CONNECTION_INITIAL_POOL_SIZE = "db-connection-initial-pool-size";
	
	/** Database connection pool configuration: min. pool size */
	String DB_CONNECTION_MIN_POOL_SIZE = "db-connection-min-pool-size";
	
	/** Database connection pool configuration: max. pool size */
	String DB_CONNECTION_MAX_POOL_SIZE = "db-connection-max-pool-size";
	
	/** Database connection pool configuration: idle test period [s] */
	String DB_CONNECTION_IDLE_TEST_PERIOD = "db-connection-idle-test-period";
	
	/** Database connection pool configuration: max. idle time [s] */
	String DB_CONNECTION_MAX_IDLE_TIME = "db-connection-max-idle-time";
	
	/** Database connection pool configuration: break after acquire failure */
	String DB_CONNECTION_BREAK_AFTER_ACQUIRE_FAILURE = "db-connection-break-after-acquire-failure";
	
	/** Database connection pool configuration: checkout timeout [ms] (default - 0 => infinity) */
	String DB_CONNECTION_CHECKOUT_TIMEOUT = "db-connection-checkout-timeout";
	
	/** Database connection pool configuration: automatically save (report) connection status info */
	String DB_CONNECTION_AUTOSAVE = "db-connection-autosave";
	
	/** Google Captcha - site key */
	String GOOGLE_CAPTCHA_SITE_KEY = "google-captcha-site-key";
	
	/** Google Captcha - site key secret */
	String GOOGLE_CAPTCHA_SITE_KEY_SECRET = "google-captcha-site-key-secret";
	
	/** Verify URL for Google Captcha */
	String GOOGLE_CAPTCHA_VERIFY_URL = "google-captcha-verify-url";
	
}
