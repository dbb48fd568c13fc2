/*
 * Defines the string keys under which PublicContext configuration values are looked up, plus one
 * numeric value. Most keys are flat hyphenated names. Grouped keys are built by joining a section
 * prefix with a leaf name, so they read as slash-separated paths such as "notifier/mail/host".
 * Every field in an interface is implicitly public static final, and these are compile-time
 * constants, so callers inline them when compiled: a changed key reaches a caller only after that
 * caller is rebuilt. Constants ending in _REPLACEMENT hold the ${...} placeholder form of another
 * key, as written in the context file before the helper substitutes it.
 */
package com.calrario.xtmcommon.registry.constants;

/**
 * Contains constants used in PublicContextHelper.java and replace in PublicContext.
 * <p/>
 * PublicContextHelper reads file PublicContext file and replace all place holders ${}.
 */
public interface PublicContextHelperConstants {
	/**
	 * The three remind-password keys share one stem but are read as separate values: one link
	 * validity period and two rate limits, one per hour and one per minute. The unit of the period
	 * is not fixed by this interface.
	 */
	String REMIND_PASSWORD_PERIOD = "remind-password-link-validity-period";

	String REMIND_PASSWORD_MAX_REQUESTS_PER_HOUR = "remind-password-max-requests-per-hour";

	String REMIND_PASSWORD_MAX_REQUESTS_PER_MINUTE = "remind-password-max-requests-per-minute";

	String FREEMARKER_TEMPLATE_DIRECTORY = "freemarker-template-directory";

	String IMAGES_TEMPLATE_DIRECTORY = "images-template-directory";

	String IMPORT_USER_SAMPLE_FILE = "import-user-sample-file";

	/**
	 * The value starts with "tm-import" while the constant name starts with IMPORT_TM. The
	 * configuration must use the value exactly as written here.
	 */
	String IMPORT_TM_SAMPLE_FILE = "tm-import-sample-files";

	String FREEMARKER_SPECIFIC_TEMPLATE_DIRECTORY = "freemarker-specific-template-directory";

	String ONE_CLIENT_SYSTEM = "one-client-system";

	String PROJECTS_CUSTOM_DIRECTORY = "projects-custom-dir";

	/**
	 * Equals "${" + PROJECTS_CUSTOM_DIRECTORY + "}" but is written out as a literal rather than
	 * built from that constant. Renaming the key therefore means editing both constants together,
	 * or placeholder lookup and key lookup will stop matching.
	 */
	String PROJECTS_CUSTOM_DIRECTORY_REPLACEMENT = "${projects-custom-dir}";

	String USER_REPORTS_DIRECTORY = "user-reports-dir";

	String PROJECTS_ARCHIVE_DIRECTORY = "projects-archive-dir";

	/**
	 * Same pairing as the custom-directory placeholder: this is "${projects-archive-dir}", a
	 * literal copy of PROJECTS_ARCHIVE_DIRECTORY wrapped in ${}, so both must change in step.
	 */
	String PROJECTS_ARCHIVE_DIRECTORY_REPLACEMENT = "${projects-archive-dir}";

	String BASE_DIRECTORY = "base-directory";

	String INVOICE_TEMPLATES_DEFAULT_DIRECTORY = "invoice-templates-default-dir";

	String INVOICE_TEMPLATES_DIRECTORY = "invoice-templates-dir";

	String GENERATED_HTML_DIRECTORY_PATH = "generated-html-path";

	String GENERATED_HTML_FILES = "generated-html-files";

	String GENERATED_SUBCONTRACTED_FILES = "generated-subcontracted-files";

	String XTRF_FILES = "xtrf-files";

	String WWW_ROOT_DIRECTORY = "www-root-directory";

	/**
	 * The "guest-customer/" section prefix is typed inline here and in GUEST_CUSTOMER_NAME rather
	 * than held in a shared prefix constant. The two keys stay in the same section only as long as
	 * both literals agree.
	 */
	String SHOW_GUEST_CUSTOMER = "guest-customer/show-guest-customer";

	String GUEST_CUSTOMER_NAME = "guest-customer/guest-customer-name";

	String FORM_CONFIGURATION_DIRECTORY = "form-configuration-directory";

	String LANGUAGE_COMBINATIONS_DEFAULTS_DIRECTORY = "language-combinations-defaults-directory";

	String SEND_PROJECT_WITH_REPORT = "send-project-with-report";

	String PROJECT_ZIP_MAX_SIZE = "project-zip-max-size";

	String TOMCAT_LOGS_DIR = "tomcat-logs-directory";

	String BLOCK_INCOMPATIBLE_BROWSERS = "block-incompatible-browsers";

	/**
	 * Nested under a "layout/" section written inline, so it is a two-level key, unlike the flat
	 * keys around it.
	 */
	String LAYOUT_FOOTER_VISIBLE = "layout/footer-visibility";

	String DEFAULT_CONTENT_FILES_PATH = "default-content-files-path";

	String SPECIFIC_CONTENT_FILES_PATH = "specific-content-files-path";
	
	String COUNTER_FILE_PATH = "counter-file-path";

	String DEFAULT_CLIENT_NAME = "default-client-name";

	String PROJECT_MANAGER_GUI_START_ACTION = "project-manager-gui-start-action";

	String COMPUTER_ACTIVATION = "computer-activation";

	String USE_AUTHENTICATION = "use-auth";

	String TM_TAGS_KEYS_MAPPING = "tm-tags-keys-mapping";

	String TM_TAGS_VALUES_MAPPING = "tm-tags-values-mapping";

	/**
	 * A top-level key. GENERAL_USE_DATABASE below is a different key, "general/use-database", so a
	 * value stored under one is never found by a lookup of the other.
	 */
	String USE_DATABASE = "use-database";

	String TERM_FILES_PATH = "term-files-path";

	String TERM_PAGER = "term-pager";

	/**
	 * Lives in the "general/" section together with GENERAL_USE_DATABASE; both prefixes are
	 * literal text.
	 */
	String USE_GOOGLE_TRANSLATION = "general/uses-google-translation";

	String GENERAL_USE_DATABASE = "general/use-database";

	// ----------------------------------- Notifications ----------------------------------------

	String NOTIFIER = "notifier/";

	/**
	 * NOTIFIER + "number-of-notifications" resolves to "notifier/number-of-notifications". The
	 * trailing "/" in NOTIFIER is what separates the section from the leaf.
	 */
	String NUMBER_OF_NOTIFICATIONS = NOTIFIER + "number-of-notifications";

	/**
	 * Resolves to "notifier/notification". The two suffix constants that follow begin with "/", so
	 * joining one on gives a deeper path, e.g. NOTIFICATION_ENTRY + NOTIFICATION_DAYS_TO_EXPIRE =
	 * "notifier/notification/days".
	 */
	String NOTIFICATION_ENTRY = NOTIFIER + "notification";

	/**
	 * Not a complete key: a leaf suffix with a leading "/" that only makes sense when appended to
	 * an entry path.
	 */
	String NOTIFICATION_DAYS_TO_EXPIRE = "/days";

	String NOTIFICATION_LEVEL = "/level";

	/**
	 * Unlike the surrounding constants, this is a value ("INFO"), not a key name.
	 */
	String DEFAULT_NOTIFICATION_LEVEL = "INFO";

	// Notifier cron tab expression
	String NOTIFIER_CRON_EXPRESSION = NOTIFIER + "notifier-cron-expression";

	/**
	 * Resolves to "notifier/active".
	 */
	String NOTIFIER_ACTIVE = NOTIFIER + "active";

	// ----------------------------------- E-mail ----------------------------------------

	String MAIL_NOTIFIER = "notifier/mail/";

	/**
	 * MAIL_NOTIFIER repeats "notifier/" as literal text instead of building on NOTIFIER, so this
	 * resolves to "notifier/mail/user". Changing NOTIFIER alone would not move the mail keys.
	 */
	String MAIL_USER = MAIL_NOTIFIER + "user";

	String MAIL_PASSWORD = MAIL_NOTIFIER + "password";

	String MAIL_HOST = MAIL_NOTIFIER + "host";

	String MAIL_PREFIX = MAIL_NOTIFIER + "prefix";

	String MAIL_PORT = MAIL_NOTIFIER + "port";

	String MAIL_AUTH_MECHANISM = MAIL_NOTIFIER + "auth-mechanism";

	/**
	 * Resolves to "notifier/mail/trusted-hosts". Like every mail key, it is read from the same
	 * "notifier/mail/" section.
	 */
	String MAIL_TRUSTED_HOSTS = MAIL_NOTIFIER + "trusted-hosts";

	String MAIL_TLS = MAIL_NOTIFIER + "tls";

	// ----------------------------------- Words Checker ----------------------------------------

	String LICENSE_WORD_CHECKER = "words-checker/";

	/**
	 * Resolves to "words-checker/cron-expression".
	 */
	String WORD_CHECKER_CRON = LICENSE_WORD_CHECKER + "cron-expression";

	/**
	 * Resolves to "words-checker/active"; the value, not the constant name, is what the
	 * configuration must contain.
	 */
	String WORD_CHECKER_DECISION = LICENSE_WORD_CHECKER + "active";

	// ----------------------------------- Trial ----------------------------------------

	String TRIAL = "trial/";

	/**
	 * Resolves to "trial/number-of-users".
	 */
	String TRIAL_NUMBER_OF_USERS = TRIAL + "number-of-users";

	/**
	 * Sits in the trial group but has no "trial/" prefix, so it is the top-level key
	 * "concurrent-users". The same holds for CAN_USE_API.
	 */
	String CONCURRENT_USERS = "concurrent-users";

	String CAN_USE_API = "can-use-API";

	String TRIAL_EXPIRES = TRIAL + "expires";

	/**
	 * Resolves to "trial/xchange_expires". The leaf uses underscores, unlike its hyphenated
	 * neighbours, so the configuration entry must be spelled the same way.
	 */
	String TRIAL_XCHANGE_EXPIRES = TRIAL + "xchange_expires";

	/**
	 * Resolves to "trial/student_expires", again with an underscore in the leaf.
	 */
	String TRIAL_STUDENT_EXPIRES = TRIAL + "student_expires";

	String TRIAL_NUMBER_OF_WORDS = TRIAL + "number-of-words";

	/**
	 * Resolves to "trial/unlimited-number-of-words", a separate key from the word limit itself.
	 */
	String TRIAL_UNLIMITED_NUMBER_OF_WORDS = TRIAL + "unlimited-number-of-words";

	String TRIAL_UNLIMITED_NUMBER_OF_USERS = TRIAL + "unlimited-number-of-users";

	// ----------------------------------- Payment ----------------------------------------

	String PAYMENT = "payment/";

	/**
	 * Resolves to "payment/service-name".
	 */
	String PAYMENT_SERVICE_NAME = PAYMENT + "service-name";

	String PAYMENT_VENDOR_NAME = PAYMENT + "vendor-name";

	String PAYMENT_PASSWORD_KEY = PAYMENT + "password-key";

	String PAYMENT_TEST = PAYMENT + "test";

	/**
	 * Gives the same text as PAYMENT + "template" but is a literal, so it does not follow a change
	 * to PAYMENT.
	 */
	String PAYMENT_TEMPLATE = "payment/template";

	// ----------------------------------- Upload ----------------------------------------

	String MAX_MATERIAL_FILES_SIZE_TRIAL = "trial/max-material-files-size";

	/**
	 * The upload limits spell the "trial/" prefix literally rather than using TRIAL. This key
	 * differs from MAX_MATERIAL_FILES_SIZE_TRIAL only by "file" versus "files", so a one-letter
	 * typo reads a different setting.
	 */
	String MAX_MATERIAL_FILE_SIZE_TRIAL = "trial/max-material-file-size";

	String MAX_MATERIAL_FILES_NUMBER_TRIAL = "trial/max-material-files-number";

	String UNLIMITED_MATERIAL_FILES = "trial/unlimited-material-files";

	/**
	 * Per-file translation limit; the "files" variant below is a separate key,
	 * "trial/max-translation-files-size".
	 */
	String MAX_TRANSLATION_FILE_SIZE_TRIAL = "trial/max-translation-file-size";

	String MAX_TRANSLATION_FILES_SIZE_TRIAL = "trial/max-translation-files-size";

	String MAX_TRANSLATION_FILES_NUMBER_TRIAL = "trial/max-translation-files-number";

	String UNLIMITED_TRANSLATION_FILES = "trial/unlimited-translation-files";

	// ----------------------------------- Web Page ----------------------------------------

	String WEB_PAGE = "web-page/";

	/**
	 * Resolves to "web-page/application-name"; the other web-page keys follow the same
	 * prefix-plus-leaf pattern.
	 */
	String WEB_PAGE_APPLICATION_NAME = WEB_PAGE + "application-name";

	String WEB_PAGE_URL = WEB_PAGE + "url";

	String WEB_PAGE_TRIAL_ACCOUNT_PAGE = WEB_PAGE + "trial-account-page";

	String WEB_PAGE_FULL_ACCOUNT_PAGE = WEB_PAGE + "full-account-page";

	String XTM_CLOUD_PAGE = WEB_PAGE + "xtm-cloud-page";

	String LOGIN_NEWS_PAGE = WEB_PAGE + "login-news-page";

	// ----------------------------------- E-mail ----------------------------------------

	String ACCOUNT_CREATION_RECIPIENTS = MAIL_NOTIFIER + "create-account-recipients";

	/**
	 * Built from MAIL_NOTIFIER, so it resolves to "notifier/mail/trial-creator-receive-mail" and
	 * shares the mail section even though it is declared in a later block.
	 */
	String TRIAL_CREATOR_RECEIVE_MAIL = MAIL_NOTIFIER + "trial-creator-receive-mail";

	String PAID_CREATOR_RECEIVE_MAIL = MAIL_NOTIFIER + "paid-creator-receive-mail";

	String  USE_SIMPLE_PASSWORD = "use-simple-password";

	String LOGIN_PAGE_LINK = "login-page";

	String USE_SALESFORCE = "use-salesforce";

	/**
	 * Resolves to "notifier/mail/support-mail".
	 */
	String SUPPORT_MAIL = MAIL_NOTIFIER + "support-mail";

    String USE_CAPTCHA = "use-captcha";

    String PASSWORD_LENGTH = "password-length";

    String GLOBAL_MESSAGE_FILE = "global-message-file";

	// ----------------------------------- Deleters ----------------------------------------

	String DELETER = "deleter";

	String NULL_PAYMENT_REFERENCE = DELETER + "null-payment-reference";

	String NULL_TEMPORARY_LICENSES = DELETER + "null-temporary-licenses";

	String NULL_CLIENT_PROPERTIES = DELETER + "null-client-properties";

	// ----------------------------------- Other ----------------------------------------

	String ALLOWED_STARTUP_TOMCAT_NAME = "allowed-startup-tomcat-name";

	// ----------------------------------- Trial Licence Expiration ----------------------------------------

	String LICENCE_EXPIRATION_MESSAGE_TITLE = "licence-expiration-message/title";

	String LICENCE_EXPIRATION_MESSAGE_CONTENT = "licence-expiration-message/content";

	/**
	 * Resolves to "notifier/images-template-directory". This is a different key from the top-level
	 * IMAGES_TEMPLATE_DIRECTORY ("images-template-directory"), even though the leaf text is
	 * identical.
	 */
	String IMAGES_DIRECTORY = NOTIFIER + "images-template-directory";

	// ----------------------------------- Trial Deleter ----------------------------------------
	String TRIAL_DELETER = "deleter/trial";

	/**
	 * Like TRIAL_DELETER, this prefix has no trailing slash, so the leaf constants below start
	 * their text with "/".
	 */
	String PAID_DELETER = "deleter/paid";

	/**
	 * Resolves to "deleter/trial/number-of-months".
	 */
	String TRIAL_DELETER_NUMBER_OF_MONTHS = TRIAL_DELETER + "/number-of-months";

	/**
	 * Resolves to "deleter/paid/number-of-months"; only the middle segment differs from the trial
	 * key.
	 */
	String PAID_DELETER_NUMBER_OF_MONTHS = PAID_DELETER + "/number-of-months";

	String TRIAL_DELETER_ACTION = TRIAL_DELETER + "/action";

	/**
	 * Resolves to "deleter/paid/action".
	 */
	String PAID_DELETER_ACTION = PAID_DELETER + "/action";

	// --------------------------------------------------------------------------------------------

	String LOGIN_KEY_PATH = "login-key-path";

	String SEGMENTS_PER_PAGE_DEFAULT_NUMBER = "segments-per-page-default-number";

	String SEGMENTS_PER_PAGE_AVAILABLE_NUMBERS = "segments-per-page-available-numbers";

	String NUMBER_OF_SPELLCHECKER_TRHEADS = "number-of-spellchecker-threads";

	String NUMBER_OF_SPELLCHECKER_CLIENT_TRHEADS = "number-of-spellchecker-client-threads";

	/**
	 * One limit key per browser version (ie7, ie8, ie9). Each version is read independently, so
	 * one version's value does not affect the others.
	 */
	String MAX_SEGMENTS_PER_PAGE_NUMBER_IE7 = "max-segments-per-page-number-ie7";

	String MAX_SEGMENTS_PER_PAGE_NUMBER_IE8 = "max-segments-per-page-number-ie8";

	String MAX_SEGMENTS_PER_PAGE_NUMBER_IE9 = "max-segments-per-page-number-ie9";

	String MAX_NUMBER_OF_SAVE_WORKERS = "max-number-of-save-workers";

	String REDECORATE_WITH_TERMINOLOGY = "redecorate-with-terminology";

	String TIME_TO_SLEEP_SPELL_THREAD = "time-to-sleep-spell-thread";

	String GENERAL_THREAD_THRESHOLD = "general-thread-threshold";

	String SPELLCHECKER_CONNECTION_TIMEOUT = "spellchecker-connection-timeout";

	String SPELLCHECKER_RECEIVE_TIMEOUT = "spellchecker-receive-timeout";

	String ACTIVE_PROJECTS_ARCHIVING_DAYS = "active-projects-archiving-days";

	String FINISHED_PROJECTS_ARCHIVING_DAYS = "finished-projects-archiving-days";

	String PROJECT_ARCHIVING_NOTIFICATION_DAYS = "project-archiving-notification-days";

	String BEFORE_PROJECT_ARCHIVING_NOTIFICATION = "before-project-archiving-notification";

	String AFTER_PROJECT_ARCHIVING_NOTIFICATION = "after-project-archiving-notification";

	String PROJECTS_AUTO_ARCHIVING_CRON_EXPRESSION = "projects-auto-archiving-cron-expression";

	String DUE_DATE_CRON_EXPRESSION = "due-date-cron-expression";

	String BRUTE_FORCE_WORDS = "brute-force-words";

	String SHOULD_TRY_GOOGLE_TRANSLATE_V1 = "should-try-google-translate-v1";

	/**
	 * Written with underscores ("term_webservice_timeout"), as is the TM timeout below, unlike the
	 * hyphen style used elsewhere.
	 */
	String TERM_WEBSERVICE_TIMEOUT = "term_webservice_timeout";

	String TM_WEBSERVICE_TIMEOUT = "tm_webservice_timeout";

	String FILES_WHICH_CANNOT_BE_JOINED = "files-which-cannot-be-joined";

	String COMPANY_NAME = "company-name";

	String MACHINE_TRANSLATION = "machine-translation";

	/**
	 * MACHINE_TRANSLATION has no trailing slash, so the leaf carries a leading "/". The result is
	 * the two-level key "machine-translation/asia-online-default-port".
	 */
	String ASIA_ONLINE_DEFAULT_PORT = MACHINE_TRANSLATION + "/asia-online-default-port";

	String ASIA_ONLINE_DEFAULT_URL = MACHINE_TRANSLATION + "/asia-online-default-url";

	String EMAIL_COPY_DIRECTORY = "email-copy-directory";

	String MAX_ELEMENTS_ASYNC_RESPONSE = "max-elements-async-response";

	String CUSTOM_ATTRIBUTES_DIRECTORY = "custom-attributes-directory";

	// ----------- Additional Users ----------------

	String ADDITIONAL_USERS = "additional-users/";
	
	/**
	 * Joins two prefixes: NOTIFIER + ADDITIONAL_USERS + leaf resolves to
	 * "notifier/additional-users/number-of-notifications". ADDITIONAL_USERS alone is only a middle
	 * segment, not a complete key.
	 */
	String ADDITIONAL_USERS_NUMBER_OF_NOTIFICATIONS = NOTIFIER + ADDITIONAL_USERS + "number-of-notifications";

	/**
	 * Resolves to "notifier/additional-users/notification", the additional-users counterpart of
	 * NOTIFICATION_ENTRY.
	 */
	String ADDITIONAL_USERS_NOTIFICATION_ENTRY = NOTIFIER + ADDITIONAL_USERS + "notification";

	String USER_LOGS_DIRECTORIES_LIST = "user-logs-dirs-list";

	String USE_LIGHTWEIGHT_EXTRACT_METRICS = "use-lightweight-extract-metrics";

	String CLIENT_PROCESSOR_THREADS = "client-processor-threads";

	String SERVER_NAME = "server-name";

	String DEFAULT_LANGUAGE_CODE = "default-language-code";

	/**
	 * The only non-String constant here: an int value rather than a key. Its name pairs it with
	 * CLIENT_PROCESSOR_THREADS.
	 */
	int CLIENT_PROCESSOR_THREADS_DEFAULT = 2;

	String WS_METHOD_MAX_EXECUTION_TIME = "ws-method-max-execution-time";

	String WS_METHOD_TIME_EXCEEDED_PROCESSOR = "ws-method-time-exceeded-processor";

	String WS_MESSAGE_MAX_LENGTH = "ws-message-max-length";

	String WS_XTMFLOW_SIGNATURE_OPTIONS = "ws-xtmflow-signature-options";

	// ----------- PM Login page ----------------

	String LOGIN_PAGE_TEMPLATE = "login-page-template";

	// ----------- Clear login history ----------------

	String CLEAN_LOGIN_HISTORY_DAYS = "clean-login-history-days";

	/**
	 * Together with CLEAN_LOGIN_HISTORY_DAYS and the repeat key below, this is one of three
	 * independent login-history settings.
	 */
	String CLEAN_LOGIN_HISTORY_LIMIT = "clean-login-history-limit";

	String CLEAN_LOGIN_HISTORY_REPEAT = "clean-login-history-repeat";

	// ----------- Clear emails ----------------

	String CLEAN_EMAILS_DAYS = "clean-emails-days";

	// ----------- Client PM Login page ----------------

	String PM_LOGIN_PAGE_TEMPLATE_CLIENT = "pm-login-page-template-client";

	// ----------- API ----------------

	String API_OUTER_DESCRIPTOR_USAGE = "api-outer-descriptor-usage";

	// ----------- Import Customer ----------------

	String IMPORT_CUSTOMER_SAMPLE_FILE = "import-customer-sample-file";

	String TARGET_MARKERS_EXTENSIONS = "target-markers-extensions";

	/**
	 * Two separate colour settings for target markers: one keyed on XLIFF document status and one
	 * on match rate.
	 */
	String TARGET_MARKERS_XLIFF_DOC_STATUS_COLOURS = "target-markers-xliff-doc-status-colours";

	String TARGET_MARKERS_MATCH_RATE_COLOURS = "target-markers-match-rate-colours";

	// ----------- LQA ----------------

	String LQA_CONFIGURATION_BASE_DIRECTORY = "lqa-configuration-base-directory";

	// ----------- Designs automation ----------------

	String INDESIGN_SERVER_CONNECTION_DETAILS = "indesign-server-connection-details";

	/**
	 * The three design-automation connection keys are flat and parallel: one each for InDesign,
	 * Photoshop and Acrobat servers.
	 */
	String PHOTOSHOP_SERVER_CONNECTION_DETAILS = "photoshop-server-connection-details";

	String ACROBAT_SERVER_CONNECTION_DETAILS = "acrobat-server-connection-details";

	String TASK_HISTORY_MAX_DISPLAY_ENTRIES = "task-history-max-display-entries";

	// ------------ Project Templates ----------------

	String ESTIMATES_TEMPLATES_DEFAULT_DIR = "estimates-templates-default-dir";

	// ------------ LQA report ----------------

	String LQA_REPORT_EXCLUDE_REPETITIONS_FROM_WORD_COUNT = "lqa-report-exclude-repetitions-from-word-count";

	String PROJECT_STATISTICS_WITHOUT_REPEAT_SEGMENTS = "project-statistics-without-repeat-segments";

	// ------------ Optimization settings ----------------

	String OPTIMIZATION_SETTINGS = "optimization-settings/";

	/**
	 * Resolves to "optimization-settings/save-metrics"; the three keys after it share the same
	 * prefix.
	 */
	String SAVE_METRICS = OPTIMIZATION_SETTINGS + "save-metrics";

	String CALCULATE_ESTIMATES = OPTIMIZATION_SETTINGS + "calculate-estimates";

	String ENABLE_PROJECT_LUCENE = OPTIMIZATION_SETTINGS + "enable-project-lucene";

	String CLEAN_DOCUMENT_BEFORE_ANALYSIS = OPTIMIZATION_SETTINGS + "clean-document-before-analysis";

	// ------------ Charts ----------------

	String GENERATED_OPTIMALPATH_FILES = "generated-optimalpath-files";

	// ------------ OpenId Connect ----------------
	String OPENID_ACCESS_TOKEN_EXPIRATION_TIME = "openid-access-token-expiration-time";

	// ------------ Autodeactivation of customer ----------------
	String INACTIVATE_CUSTOMER_CRON_EXPRESSION = "inactivate-customer-cron-expression";

	// ------------ Charts ----------------
	String DASHBOARD_CHARTS_RESULT_FOLDER_PATH = "dashboard-charts-result-folder-path";

	// ------------ NLP ----------------
	String NLP_ALIGN_TEMP_DIRECTORY_PATH = "align-temp-directory-path";

	/**
	 * Of the NLP keys, only the languages and thread-count values start with "nlp-". The rest,
	 * such as "convert-temp-directory-path", are plain top-level names.
	 */
	String NLP_CONVERT_TEMP_DIRECTORY_PATH = "convert-temp-directory-path";

	String NLP_BABELNET_CONF_DIRECTORY_PATH = "babelnet-conf-directory-path";

	String NLP_BABELNET_RESOURCES_DIRECTORY_PATH = "babelnet-resources-directory-path";

	/**
	 * The value starts with "align-" and does not carry the NLP_ prefix of the constant name.
	 */
	String NLP_ALLOW_TO_CREATE_NEW_DICTIONARIES = "align-allow-to-create-new-dictionaries";

	String NLP_ALIGN_LANGUAGES = "nlp-align-languages";

	String NLP_NUMBER_OF_THREADS = "nlp-number-of-threads";

	/**
	 * If enabled then the workflow is allowed to send files for conversion to a remote Acrobat server
	 */
	String ALLOW_REMOTE_ACROBAT_CONVERSION = "allow-remote-files-conversion";

	/**
	 * If enabled then the workflow is allowed to send files for conversion to a remote Indesign server
	 */
	String ALLOW_REMOTE_INDESIGN_CONVERSION = "allow-remote-indesign-conversion";

	/**
	 * If enabled then the workflow is allowed to send files for conversion to a remote Photoshop server
	 */
	String ALLOW_REMOTE_PHOTOSHOP_CONVERSION = "allow-remote-photoshop-conversion";
	
	/*
	 * External CRM configuration
	 */
	String PIPE_DRIVE_CONFIGURATION = "pipe-drive-configuration";
	
	/**
	 * Machine translation proxies allowed to define
	 */
	String ALLOW_MT_PROXIES = "allow-machine-translation-proxies";
	
	/**
	 * Informs how to split clients
	 */
	String LUCENE_PARTITION_CLIENTS = "lucene-partition-clients";

	/**
	 * Timeout for authentication in External MT service
	 */
	String MACHINE_TRANSLATION_AUTHENTICATION_TIMEOUT = "machine-translation-authentication-timeout";

	/**
	 * Timeout for MT job exporting
	 */
	String MACHINE_TRANSLATION_JOB_TIMEOUT = "machine-translation-job-timeout";

	/**
	 * Timeout for MT feedback importing
	 */
	String MACHINE_TRANSLATION_FEEDBACK_TIMEOUT = "machine-translation-feedback-timeout";

	/**
	 * List of languages to pass for anonymization
	 */
	String ANONYMIZATION_LANGUES = "anonymization-languages";

	/**
	 * Information about displayed in projects zip form: inlines, full, both
	 */
	String DISPLAY_INLINES = "display-inlines";

	/**
	 * On/off old version of sending data to the monitoring server
	 */
	String LICENSE_USAGE_LOG_OLD_METHOD = "license-usage-log-old-method";

	/**
	 * A flat key unrelated to the chat upload keys below apart from its name.
	 */
	String CHAT_DISABLED = "chat-disabled";
	
	/*  Parameter to hold secret key for zip encryption **/
	String PROCECT_ARCHIVE_KEY = "project-archives-key";

	/**
	 * URL end-point service
	 */
	String XTM_MT_SERVICE_URL = "xtmmt-service-url";

	/**
	 * Authorization service
	 */
	String XTM_MT_SERVICE_TOKEN = "xtmmt-service-token";
	/**
	 * Upload Files Default Path
	 */
	String CHAT_FILES_UPLOAD_BASE_DIR = "files-upload-base-dir";
	/**
	 * Max Chat File Size
	 */
	String CHAT_UPLOADED_FILE_SIZE_LIMIT = "chat-uploaded-file-size-limit";
	
	/**
	 * Declared between the chat upload settings and the domain lists, it is still a separate
	 * top-level key.
	 */
	String CHAT_AVAILABLE_ADDRESSES = "chat-available-addresses";
	/**
	 * Allowed Script Domains
	 */
	String ALLOWED_SCRIPT_DOMAINS = "allowed-script-domains";
	/**
	 * Allowed Styles Domains
	 */
	String ALLOWED_STYLES_DOMAINS = "allowed-styles-domains";
	
	String WORKFLOW_JOBS_BATCH_SIZE = "workflow-jobs-batch-size";

	/**
	 * Workflow taus settings
	 */
	
	String TAUS = "taus/";
	
	/**
	 * Resolves to "taus/generic-account-email". The password key below shares the same "taus/"
	 * prefix.
	 */
	String TAUS_GENERIC_ACCOUNT_EMAIL = TAUS + "generic-account-email";

	String TAUS_GENERIC_ACCOUNT_PASSWORD = TAUS + "generic-account-password";

	/**
	 * Batch size used to split TM searches into several runs.
	 */
	String TM_SEARCH_BATCH_SIZE = "tm-search-batch-size";
    
	/**
	 * A flat key, separate from the search batch size key above.
	 */
	String API_PAGINATION_PAGE_SIZE_LIMIT = "api-pagination-page-size-limit";

	/**
	 * Data used to authenticate with Rigi.
	 */
	String RIGI_AUTHENTICATION_DATA = "rigi-authentication-data";

	// ----------------------------------- Amazon S3 Project Archiver ----------------------------------

	String AMAZON_S3_PROJECT_ARCHIVER = "amazon-s3-project-archiver/";

	/**
	 * Resolves to "amazon-s3-project-archiver/enabled". Every archiver setting shares this prefix,
	 * so renaming the section means changing only AMAZON_S3_PROJECT_ARCHIVER.
	 */
	String AMAZON_S3_PROJECT_ARCHIVER_ENABLED = AMAZON_S3_PROJECT_ARCHIVER + "enabled";

	String AMAZON_S3_PROJECT_ARCHIVER_ACCESS_KEY_ID = AMAZON_S3_PROJECT_ARCHIVER + "access-key";

	String AMAZON_S3_PROJECT_ARCHIVER_SECRET_KEY = AMAZON_S3_PROJECT_ARCHIVER + "secret-key";

	String AMAZON_S3_PROJECT_ARCHIVER_REGION = AMAZON_S3_PROJECT_ARCHIVER + "region";

	String AMAZON_S3_PROJECT_ARCHIVER_BUCKET_NAME = AMAZON_S3_PROJECT_ARCHIVER + "bucket-name";

	/**
	 * Resolves to "amazon-s3-project-archiver/transition-to-glacier-in-days"; the leaf names the
	 * unit as days.
	 */
	String AMAZON_S3_PROJECT_ARCHIVER_TRANSITION_TO_GLACIER_IN_DAYS = AMAZON_S3_PROJECT_ARCHIVER + "transition-to-glacier-in-days";

	String AMAZON_S3_PROJECT_ARCHIVER_KMS_MASTER_KEY_ID = AMAZON_S3_PROJECT_ARCHIVER + "kms-master-key-id";

	/**
	 * Resolves to "amazon-s3-project-archiver/cache-expiration-time-in-hours"; this leaf names
	 * hours, unlike the day-based transition setting.
	 */
	String AMAZON_S3_PROJECT_ARCHIVER_CACHE_EXPIRATION_TIME_IN_HOURS = AMAZON_S3_PROJECT_ARCHIVER + "cache-expiration-time-in-hours";

	// ----------------------------------- Amazon Translate ----------------------------------

	String AMAZON_TRANSLATE = "amazon-translate/";

	/**
	 * Resolves to "amazon-translate/region", a different key from the archiver's own region
	 * setting.
	 */
	String AMAZON_TRANSLATE_REGION = AMAZON_TRANSLATE + "region";

	/**
	 * Allows switching off encryption of zip archives containing project files and TM exports.
	 */
	String ZIP_ENCRYPTION_OFF = "zip-encryption-off";

	/**
	 * A normally display-only option to show where the physical DC is located.
	 */
	String PHYSICAL_SERVERS_LOCATION = "physical-servers-location";

	/**
	 * Whether the client logo is read from an external server.
	 */
	String READ_CLIENT_LOGO_FROM_EXTERNAL_SERVER = "read-client-logo-from-external-server";

}
