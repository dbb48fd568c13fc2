/*
 * Reads named entries from a registry context and turns them into typed settings: paths, flags,
 * numbers, comma-separated lists, a script runner, a JSON-mapped connection object and a database
 * pool configuration. Getters use one of three lookup styles. Strict getString calls pass
 * NotFoundException on to the caller. Other getString calls are wrapped so a missing entry is
 * logged and becomes null. The rest take a default value. No state is kept beyond the inherited
 * context and the static logger, so every call reads the registry again and getters may be called
 * in any order. The pool-related getters also work when the context is null, and
 * getPoolConfiguration gathers them into one object.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.db.ConnectionPoolTypeEnum;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.pool.DBPoolConfigurationTO;
import com.calrario.common.hibernate.pool.IPoolConfigurationFactory;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ScriptRuntimeProcessor;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filehistory.FileHistoryLimitTO;
import com.calrario.xtmcommon.registry.constants.CommonContextConstants;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every getter reads from the inherited context field, which the constructor hands to
 * AContextHelper; this class adds no per-instance state of its own.
 */
public class CommonContextHelper extends AContextHelper implements CommonContextConstants {
	private static final long serialVersionUID = 5846978802417099L;
	/**
	 * Shared by all instances and used only in the catch branches that turn a failed lookup into a
	 * logged error and a null result.
	 */
	private static XTMLogger logger = new XTMLogger(CommonContextHelper.class);

	public static final String XML_INTL_REMOTE_COLLECTOR = "http://demo.example";

	/**
	 * The given registry context becomes the context read by every getter; the getters other than
	 * the pool ones dereference it without a null check.
	 */
	public CommonContextHelper(IRegistryContext linksContext) {
		super(linksContext);
	}

	public boolean isTestEnvironment() {
		// A missing entry reads as false, so the environment counts as non-test unless the key is
		// set.
		boolean test = context.getBooleanSilently("test-enivronment", false);
		return test;
	}

	public String getTmxImportExportFilesPath() throws NotFoundException {
		// The strict single-argument lookup has no fallback: a missing entry surfaces as
		// NotFoundException to the caller, as in the other getters that declare that exception.
		String value = context.getString("tmx-import-export-files-path");
		return value;
	}

	public String getAlignTempFilesPath() throws NotFoundException {
		String value = context.getString("align-temp-files-path");
		return value;
	}

	public String getHtmlGenerationTemplatesPath() throws NotFoundException {
		String value = context.getString("html-generation-template-directory");
		return value;
	}
	
	public File getExcelGenerationTemplatesPath() throws NotFoundException {
		File file = null;
		String value = context.getString("excel-generation-template-directory");
		// The File is built from the configured string without checking that the directory exists;
		// existence problems only appear when the caller uses it.
		file = new File(value);
		return file;
	}

	public File getWordGenerationTemplatesPath() throws NotFoundException {
		File file = null;
		String value = context.getString("word-generation-template-directory");
		file = new File(value);
		return file;
	}

	public String getTemporaryDirectoryPath() {
		String value = null;
		try {
			// A missing entry is logged with its stack trace and null is returned instead of an
			// exception, so callers must handle null; several later getters follow the same
			// pattern.
			value = context.getString("temporary-directory");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public String getNLPTermExtractionTemplateFileDirectoryPath() {
		// The silent lookup returns the given default, here null, when the entry is absent, and
		// nothing is logged.
		String value = context.getStringSilently("nlp-term-template-file", null);
		return value;
	}

	public String getNLPBilingualTermExtractionTemplateFileDirectoryPath() {
		String value = context.getStringSilently("nlp-bilingual-term-template-file", null);
		return value;
	}

	public String getNLPAlignmentTemplateFileDirectoryPath() {
		String value = context.getStringSilently("nlp-align-template-file", null);
		return value;
	}

	public String getNLPStemmerDirectoryPath() {
		String value = context.getStringSilently("nlp-stemmer-path", null);
		return value;
	}

	public String getNLPStoplistDirectoryPath() {
		String value = context.getStringSilently("nlp-stoplist-directory-path", null);
		return value;
	}

	public String getHunalignFilePath() {
		String value = context.getStringSilently("nlp-hunalign-executable-path", null);
		return value;
	}

	public String getHunspellDirectoryPath() {
		String value = null;
		try {
			value = context.getString("hunspell-dictionaries-path");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public String getBilingualDictionaryDirectoryPath() {
		String value = null;
		try {
			value = context.getString("nlp-bilingual-directory-path");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public String getPosServiceURL() {
		String value = null;
		try {
			value = context.getString("nlp-dragnn-pos-service-url");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}


	@Deprecated
	public String getXtmDataDirectoryPath() {
		String value = null;
		try {
			value = context.getString("xtm-data-directory");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

    /**
     * @return path to directory on ssd disc array; falls back to the xtm data directory path when not configured.
     */
	@Deprecated
	public String getXtmDataDirectoryForSSDFilesPath() {
		// The fallback argument is evaluated before the lookup, so getXtmDataDirectoryPath runs on
		// every call even when the SSD entry exists, and a missing data directory is logged as an
		// error in that case too.
		String value = context.getStringSilently("xtm-data-directory-ssd", getXtmDataDirectoryPath());
		return value;
	}

	@Deprecated
	public String getSSDSubdirectories() {
		// When the entry is absent, the data directory path is returned in place of the
		// subdirectory setting, the same fallback used by getXtmDataDirectoryForSSDFilesPath.
		String value = context.getStringSilently("xtm-ssd-subdirectories", getXtmDataDirectoryPath());
		return value;
	}

	public String getSecretPassphrase() {
		String value = null;
		try {
			value = context.getString("secret-passphrase");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public boolean isLoggerSendingMails() {
		// Boolean.parseBoolean yields true only for "true" in any letter case, so a missing entry
		// gives true, while a value such as "yes" or "1" gives false.
		String stringValue = context.getStringSilently("logger-send-mails", Boolean.TRUE.toString());
		boolean value = Boolean.parseBoolean(stringValue);
		return value;
	}

	public String getDefaultItsConfig() {
		String value = null;
		try {
			value = context.getString("default-its-config");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public String getItsBasePath() {
		String value = null;
		try {
			value = context.getString("its-base-path");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public String getSrxBasePath() {
		String value = null;
		try {
			value = context.getString("srx-base-path");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public Integer getFuzzyMatchThresholdSilently() {
		// The value -1 marks an absent entry: if the registry has no fuzzy-match-threshold, -1
		// comes back and is turned into null below, so a configured -1 can never be told apart
		// from a missing one.
		Integer value = context.getInteger("fuzzy-match-threshold", -1);
		if (value == -1) {
			value = null;
		}
		return value;
	}

	public String getItsCustomPath() {
		String value = null;
		try {
			value = context.getString("its-custom-path");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return value;
	}

	public String getCustomFiltersPath() {
		// The two-argument getString takes a default and throws no checked exception, which is why
		// this method needs no try block or throws clause.
		String customFilterPath = context.getString("custom-filters-path", null);
		return customFilterPath;
	}

	public String getPasswordDirectoryPath() throws NotFoundException {
		String value = context.getString("passwords-dir");
		return value;
	}

	public String getMsFontsDirectory() throws NotFoundException {
		String value = context.getString("msfonts-dir");
		return value;
	}

	public String getLucenePath() throws NotFoundException {
		String value = context.getString("lucene-path");
		return value;
	}

	public String getDatabaseBinDirectory() throws NotFoundException {
		String value = context.getString("database-bin-directory");
		return value;
	}

	public String getDatabaseSuperUser() throws NotFoundException {
		String value = context.getString("db-superuser");
		return value;
	}

	public boolean shouldBoderInlinesInLeverageScore() {
		boolean value = context.getBooleanSilently("boder-inlines-in-leverage-score", false);
		return value;
	}

	public String getWriteLockCheckInterval() throws NotFoundException {
		String value = context.getString("write-lock-check-interval");
		return value;
	}

	public String getInlineImagesDirectory() throws NotFoundException {
		String value = context.getString("inline-images-directory");
		return value;
	}

	public String getCaptchaFontsDirectory() throws NotFoundException {
		String value = context.getString("captcha-fonts-directory");
		return value;
	}

	/**
	 * Get the length of captcha challenges
	 * If no value is specified, 7 is taken
	 *
	 * @return string represents the challenge length
	 */
	public String getCaptchaChallengeLength() throws NotFoundException {
		// The length is returned as text and is not checked to be numeric here; an absent entry
		// gives "7".
		String value = context.getStringSilently("captcha-challenge-length", "7");
		return value;
	}
	/**
	 * Get the name of the font for rendering the challenge
	 * If no font file is specified, "Arial.ttf" is assumed
	 *
	 * @return String represents the font name
	 */
	public String getCaptchaFontName() throws NotFoundException {
		String value = context.getStringSilently("captcha-font-name", "Arial.ttf");
		return value;
	}

	public String getDefaultSchemaNameForUpdate() throws NotFoundException {
		// Although the method declares NotFoundException, the defaulting lookup is used, so an
		// absent entry gives an empty string rather than an exception.
		String schemaToCheck = context.getString("default_database_to_check", "");
		return schemaToCheck;
	}

	public String getTermSchemaForUpdate() throws NotFoundException {
		String schemaToCheck = context.getString("db-term", "");
		return schemaToCheck;
	}

	public String getTMSchemaForUpdate() throws NotFoundException {
		String schemaToCheck = context.getString("db-tm", "");
		return schemaToCheck;
	}

	public String getWorkflowSchemaNameForUpdate() {
		String schemaToCheck = context.getString("db-workflow", "");
		return schemaToCheck;
	}

	public long getLongLifeMethodsTime() {
		// The int result is widened to long, and -1 is returned when the entry is absent.
		long value = context.getIntegerSilently("long-life-methods-time", -1);
		return value;
	}

	public long getShortLifeMethodsTime() {
		long value = context.getIntegerSilently("short-life-methods-time", -1);
		return value;
	}

	public String getBrowsersForEditor() {
		String browsersString = context.getStringSilently("browsers-for-editor", "ie:7-9;ff:3-100");
		return browsersString;
	}

	public String getBrowsersForPm() {
		String browsersString = context.getStringSilently("browsers-for-pm", "ie:7-9;ff:3-100");
		return browsersString;
	}

	public String getDefaultShortcutsFile() throws NotFoundException {
		return context.getString("default-shortcuts-file");
	}

	public boolean shouldShowExceptionDetails() throws NotFoundException {
		boolean decision = context.getBooleanSilently("show-exception-details", true);
		return decision;
	}

	public long getUsersLogsSerializeInterval() {
		// The int lookup is widened to long; 100 is used when the entry is absent.
		long result = context.getInteger("users-logs-serialize-interval", 100);
		return result;
	};

	public boolean shouldXliffDecorateICE() {
		boolean result = context.getBooleanSilently("decorate-ice-with-terms", true);
		return result;
	}

	public String getServerOldTimezone() throws NotFoundException {
		String serverOldTimezone = context.getString("server-old-timezone");
		return serverOldTimezone;
	}

	public String getXliffDocTemplatePath() throws NotFoundException {
		String xliffDocTemplatePath = context.getString("xliff-doc-template-path");
		return xliffDocTemplatePath;
	}

	public boolean isDefaultLayoutCustomised() {
		boolean result = context.getBooleanSilently("default-layout-customised", false);
		return result;
	}

	public String getLicencingKeyPath() {
		String keyPath = context.getStringSilently("licence-keys-path", null);
		return keyPath;
	}

	public String getDropboxApplicationKey() {
		String keyPath = context.getStringSilently("dropbox-application-key", null);
		return keyPath;
	}

	public String getChatAuthKey() throws NotFoundException {
		String keyPath = context.getString("chat-auth-key");
		return keyPath;
	}

	public String getScriptsPath() throws NotFoundException {
		String scriptsPath = context.getString("database-scripts");
		return scriptsPath;
	}

	public String[] getDateFormatBlacklist() {
		String dateFormatBlacklistString = context.getStringSilently("date-format-blacklist", "");
		// String.split keeps the spaces around items and drops trailing empty items. For example,
		// "dd/MM, MM/dd," becomes ["dd/MM", " MM/dd"]. An absent entry yields a one-element array,
		// not an empty one, unlike getLucenePartitionClients.
		String[] dateFormatBlacklist = dateFormatBlacklistString.split(",");
		return dateFormatBlacklist;
	}

	public String[] getTimeFormatBlacklist() {
		String timeFormatBlacklistString = context.getStringSilently("time-format-blacklist", "");
		// Splits the same way as the date-format blacklist, so entries keep any surrounding
		// spaces.
		String[] timeFormatBlacklist = timeFormatBlacklistString.split(",");
		return timeFormatBlacklist;
	}

	public long getOpenedDBSessionsCheckerInterval() {
		long result = context.getInteger("opened-db-sessions-checker-interval", 100);
		return result;
	};

	public Integer getWsMethodFailures() {
		// Ten is used when the entry is absent; getWsMethodBackToLive below uses the same default.
		Integer nFailures = context.getInteger("ws-method-failures", 10);
		return nFailures;
	}

	public Integer getWsMethodBackToLive() {
		Integer backToLiveSeconds = context.getInteger("ws-method-back-to-live", 10);
		return backToLiveSeconds;
	}

	public String getDummyLuceneFolderPath() throws NotFoundException {
		String dummyLuceneFodlerPath = context.getString("lucene-files");
		return dummyLuceneFodlerPath;
	}

	public String getFopConfDirectory() throws NotFoundException {
		String value = context.getString("fop-conf-dir");
		return value;
	}

	public IProcessor getActionTimeExceededScript() {
		IProcessor scriptRunner = null;
		try {
			// There are four outcomes. A real path gives a ScriptRuntimeProcessor. The value "-"
			// gives null with no log, as an explicit opt-out. An empty value gives null with an
			// error log. A missing key gives null with a stack-trace log.
			String actionTimeExceededScript = context.getString("action-time-exceeded-script");
			if (!TextUtils.isEmpty(actionTimeExceededScript)) {
				// The empty check above runs first, so this comparison only ever sees a non-empty
				// string.
				if (!ComparatorUtils.equals(actionTimeExceededScript, "-")) {
					scriptRunner = new ScriptRuntimeProcessor(actionTimeExceededScript);
				}
			} else {
				// This branch is reached only when the entry exists but is empty; the message asks
				// for a script path or "-".
				logger.error("action-time-exceeded-script is not set in xtm-paths-conf.xml. Please set path to script or '-'");
			}
		} catch (NotFoundException e) {
			// The message is passed alongside the exception, so the log shows the lookup failure
			// text and its stack trace.
			logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
		}
		return scriptRunner;
	}

	public Integer getActionTimeExceededScriptDelay() {
		Integer actionTimeExceededScriptDelay = context.getInteger("action-time-exceeded-script-delay", 60);
		return actionTimeExceededScriptDelay;
	}

	public Integer getActionMaxTime() {
		Integer actionMaxTime = context.getInteger("action-max-time", 30);
		return actionMaxTime;
	}

	public int getJMSInitializationTime() {
		int jmsInitializationTime = context.getInteger("jms-initialization-time", 60);
		return jmsInitializationTime;
	}

	public String getFilterTemplatesBaseDir() {
		String filterTemplatesBaseDir = null;
		try {
			filterTemplatesBaseDir = context.getString("filter-templates-base-dir");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace("Could not find entry filter-templates-base-dir in common context", e));
		}
		return filterTemplatesBaseDir;
	}

	public String getFilterTemplatesFileName() {
		String filterTemplateFileName = null;
		try {
			filterTemplateFileName = context.getString("filter-templates-file-name");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace("Could not find entry filter-templates-file-name in common context", e));
		}
		return filterTemplateFileName;
	}

	public boolean getDisableXFrameOptionsDecision() {
		boolean decision = context.getBoolean("disable-x-frame-options", false);
		return decision;
	}

	public boolean isDisableLoginPageAutocomplete() {
		boolean decision = context.getBoolean("disable-login-page-autocomplete", false);
		return decision;
	}

	public String getLuceneDirectory() {
		String luceneDirectory = null;
		try {
			luceneDirectory = context.getString("xtm-data-directory-lucene");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace("Could't find lucene directory", e));
		}
		return luceneDirectory;
	}

	public String getLuceneSSDDirectory() {
		String luceneDirectory = null;
		try {
			luceneDirectory = context.getString("xtm-data-directory-lucene-ssd");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace("Could't find lucene directory", e));
		}
		return luceneDirectory;
	}

	public boolean getDisableCsrfProtectionDecision() {
		boolean decision = context.getBoolean("disable-csrf-protection", false);
		return decision;
	}

	public <T> T getAdobeServerConnectionTO(Class<T> connectionDetailsClass, String connectionDetailsEntry) {
		T result = null;
		// The empty-string default is not "{}" and contains no "${", so an absent entry still
		// reaches the JSON parser; any parse failure is caught below and the method returns null.
		String adobeServerConnectionTOJson = context.getStringSilently(connectionDetailsEntry, "");
		try {
			// skip empty objects and unresolved ${...} placeholders
			if (!adobeServerConnectionTOJson.equals("{}") && !adobeServerConnectionTOJson.contains("${")) {
				// Backslashes become forward slashes before parsing, so no backslash in the value
				// reaches the parser as the start of a JSON escape. For example, "\t" would
				// otherwise be read as a tab.
				String escapedConnectionTOJson = TextUtils.convertBackslashesToSlashes(adobeServerConnectionTOJson);
				result = JsonUtils.fromJson(escapedConnectionTOJson, connectionDetailsClass);
			}
		} catch (Exception e) {
			// Any exception from conversion or parsing is logged with the raw string, and the
			// result stays null.
			logger.error("Incorrect JSON: " + adobeServerConnectionTOJson, e);
		}
		return result;
	}

	public String getWWWRootDirectory() {
		String name = null;
		try {
			name = context.getString("www-root-directory");
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return name;
	}
	
	public boolean isAllowMtProxies() {
		boolean result = context.getBooleanSilently("allow-machine-translation-proxies", false);
		return result;
	}

	public List<String> getLucenePartitionClients() {
		// The list starts empty, so an absent or empty entry returns an empty list rather than a
		// list holding one empty string.
		List<String> lucenePartitionClientList = Lists.newArrayList();
		String clients = context.getString("lucene-partition-clients", "");
		if(TextUtils.isNotEmpty(clients)){
			// Items are split on commas without trimming. For example, "a, b" gives "a" and " b".
			String[] clientSplited = clients.split(",");
			lucenePartitionClientList = Stream.of(clientSplited).collect(Collectors.toList());
		}
		return lucenePartitionClientList;
	}
	
	
	public int getMachineTranslationAuthenticationTimeout() {
		int timeout = context.getInteger("machine-translation-authentication-timeout", 5000);
		return timeout;
	}

	public int getMachineTranslationJobTimeout() {
		int timeout = context.getInteger("machine-translation-job-timeout", 60000);
		return timeout;
	}

	public int getMachineTranslationFeedbackTimeout() {
		int timeout = context.getInteger("machine-translation-feedback-timeout", 5000);
		return timeout;
	}

	public String getUserGhostImage() throws NotFoundException {
		String value = context.getString("user-ghost-image");
		return value;
	}

	public boolean isShowTestMessageLoginPage() {
		// The boxed Boolean is unboxed on return.
		Boolean value = context.getBoolean("show-test-message-login-page", false);
		return value;
	}

	public String getServiceMonitoringDatabase() {
		String serviceMonitoringDatabase = context.getStringSilently("service-monitoring-database", "");
		return serviceMonitoringDatabase;
	}

	public String getChatFilesUploadDirectory() throws NotFoundException {
		String chatFilesUploadDirectory = context.getString("chat-files-upload-dir");
		return chatFilesUploadDirectory;
	}

	public String getStaticResourcesDirectory() throws NotFoundException {
		String staticResourcesDirectory = context.getString("static-resources-dir");
		return staticResourcesDirectory;
	}

    public String getStaticResourcesConfFile() throws NotFoundException {
        String staticResourcesConfFile = context.getString("static-resources-conf-file");
        return staticResourcesConfFile;
    }

	public boolean getShowMisingServletParametersInServletResponse() {
		boolean result = context.getBoolean("show-missing-servlet-parameters", true);
		return result;
	};

	public Integer getSessionTimeout() {
		Integer result = context.getInteger("session-timeout", 1800);
		return result;
	}

	public FileHistoryLimitTO getFileHistoryLimit() {
		// Each of the three limits is read from the registry at call time with its own default (3,
		// 10 and 100), so the object reflects the configuration at the moment of the call.
		FileHistoryLimitTO fileHistoryLimitTO = new FileHistoryLimitTO(getMinFileHistory(), getMaxFileHistory(), getMaxFileSizeLimit());
		return fileHistoryLimitTO;
	}

	public Integer getMinFileHistory() {
		Integer result = context.getInteger("min-file-history", 3);
		return result;
	}

	public Integer getMaxFileHistory() {
		Integer result = context.getInteger("max-file-history", 10);
		return result;
	}

	public Integer getMaxFileSizeLimit() {
		Integer result = context.getInteger("max-size-file-limit", 100);
		return result;
	}

	public String[] getJspAllowedRequestParameterNames() {
		String params = context.getString("jsp-allowed-request-parameter-names", "");
		return params.split(",");
	}

	public Integer getMaxContractorProjectForReport() {
		Integer result = context.getInteger("max-contractor-project-for-report", 1000);
		return result;
	}

	public boolean isListingBatchActive() {
		boolean result = context.getBooleanSilently("listing-batch-active", false);
		return result;
	}

	public Integer getListingBatchSize() {
		Integer result = context.getIntegerSilently("listing-batch-size", 10000);
		return result;
	};

	public Integer getDatabaseMaxStatements() {
		// The null check lets this value be read before a context exists; 200 is used both then
		// and when the entry is absent.
		Integer result = context == null ? 200 : context.getIntegerSilently("database-max-statements", 200);
		return result;
	}

	public String getSamlX509Cert() {
		String value = context.getStringSilently("saml-x509-certificate", null);
		return value;
	}

	public String getSamlPrivateKey() {
		String value = context.getStringSilently("saml-private-key", null);
		return value;
	}

	public ConnectionPoolTypeEnum getConnectionPoolType() {
		// C3P0 is the result when there is no context. It is also the lookup default and the
		// fallback handed to EnumUtilities.getEnum for the configured name.
		ConnectionPoolTypeEnum poolType = ConnectionPoolTypeEnum.C3P0;

		if (context != null) {
			String value = context.getStringSilently("db-connection-pool-type", ConnectionPoolTypeEnum.C3P0.name());
			poolType = EnumUtilities.getEnum(ConnectionPoolTypeEnum.class, ConnectionPoolTypeEnum.C3P0, value);
		}

		return poolType;
	}

	public Boolean getBreakAfterAquireFailure() {
		// Like the other pool getters below, this one checks for a null context, so
		// getPoolConfiguration can run with no registry at all.
		Boolean value = (context == null) ? true :
				context.getBooleanSilently("db-connection-break-after-acquire-failure", true);
		return value;
	}

	public Integer getInitialPoolSize() {
		// Without a context, or without the entry, the value comes from the
		// IPoolConfigurationFactory constant; the next getters repeat this pattern with their own
		// constants.
		Integer value = (context ==  null) ? IPoolConfigurationFactory.INITIAL_POOL_SIZE.intValue() :
				context.getIntegerSilently("db-connection-initial-pool-size", IPoolConfigurationFactory.INITIAL_POOL_SIZE.intValue());
		return value;
	}

	public Integer getCheckoutTimeout() {
		Integer value = (context ==  null) ? IPoolConfigurationFactory.CHECKOUT_TIMEOUT.intValue() :
				context.getIntegerSilently("db-connection-checkout-timeout", IPoolConfigurationFactory.CHECKOUT_TIMEOUT.intValue());
		return value;
	}

	public Integer getIdleConnectionTestPeriod() {
		Integer value = (context ==  null) ? IPoolConfigurationFactory.IDLE_CONNECTION_TEST_PERIOD.intValue() :
				context.getIntegerSilently("db-connection-idle-test-period", IPoolConfigurationFactory.IDLE_CONNECTION_TEST_PERIOD.intValue());
		return value;
	}

	public Integer getMaxIdleTime() {
		Integer value = (context ==  null) ? IPoolConfigurationFactory.MAX_IDLE_TIME.intValue() :
				context.getIntegerSilently("db-connection-max-idle-time", IPoolConfigurationFactory.MAX_IDLE_TIME.intValue());
		return value;
	}

	public Integer getMinPoolSize() {
		Integer value = (context ==  null) ? IPoolConfigurationFactory.MIN_POOL_SIZE.intValue() :
				context.getIntegerSilently("db-connection-min-pool-size", IPoolConfigurationFactory.MIN_POOL_SIZE.intValue());
		return value;
	}

	public Integer getMaxPoolSize() {
		Integer value = (context ==  null) ? IPoolConfigurationFactory.MAX_POOL_SIZE.intValue() :
				context.getIntegerSilently("db-connection-max-pool-size", IPoolConfigurationFactory.MAX_POOL_SIZE.intValue());
		return value;
	}

	public String getConnectionAutoSave() {
		// The autosave setting is a string, defaulting to IPoolConfigurationFactory.PG_AUTO_SAVE
		// with or without a context.
		String value = (context ==  null) ? IPoolConfigurationFactory.PG_AUTO_SAVE :
				context.getStringSilently("db-connection-autosave", IPoolConfigurationFactory.PG_AUTO_SAVE);
		return value;
	}

	public DBPoolConfigurationTO getPoolConfiguration() {
		// Every value comes from the null-guarded getters above, so the builder always gets a
		// value for each field. The order of the builder calls does not matter, because each
		// getter reads the registry independently.
		DBPoolConfigurationTO poolConfigurationTO = DBPoolConfigurationTO.builder()
				.breakAfterAquireFailure(getBreakAfterAquireFailure())
				.initialPoolSize(getInitialPoolSize())
				.checkoutTimeout(getCheckoutTimeout())
				.connectionPoolType(getConnectionPoolType())
				.ildeConnectionTestPeriod(getIdleConnectionTestPeriod())
				.maxIdleTime(getMaxIdleTime())
				.maxPoolSize(getMaxPoolSize())
				.minPoolSize(getMinPoolSize())
				.autoSave(getConnectionAutoSave())
				.maxStatement(getDatabaseMaxStatements())
				.build();
		return poolConfigurationTO;
	}

	public String getGoogleCaptchaSiteKey() {
		// The silent lookup gives null when the key is absent, and the next two captcha getters do
		// the same, so callers must check each result before use.
		String value = context.getStringSilently("google-captcha-site-key", null);
		return value;
	}
	
	public String getGoogleCaptchaSiteKeySecret() {
		String value = context.getStringSilently("google-captcha-site-key-secret", null);
		return value;
	}
	
	public String getGoogleCaptchaVerifyUrl() {
		String value = context.getStringSilently("google-captcha-verify-url", null);
		return value;
	}
}
