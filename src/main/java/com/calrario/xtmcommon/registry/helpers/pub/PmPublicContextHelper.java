/*
 * Exposes the project-manager settings held in the registry context as typed getters. Each getter
 * reads one fixed key from the inherited context on every call, so no value is cached and calls
 * may come in any order. A missing key is handled in one of three ways: a NotFoundException is
 * caught, logged and null returned; a default is passed to the Silently or two-argument readers;
 * or the exception is declared and left to the caller. A few directory getters read the
 * CommonRegistry replacement map instead. The target-marker getters turn a JSON string into a
 * colour map, and the S3 archiver getter checks its required keys before building a config object.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.color.ColorUtils;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.lucene.ILucenePathService;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.webservices.ApiOuterDescriptorUsage;
import com.calrario.xtmcommon.projects.archive.AmazonS3ProjectArchiverConfigTO;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.tmapi.filegeneration.TargetMarkersStyleTO;
import com.calrario.xtmcommon.tmapi.filegeneration.TargetMarkersTypeEnum;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class PmPublicContextHelper extends PublicContextHelper implements PublicContextHelperConstants {
	private static final long serialVersionUID = 4853567306520084280L;
	/**
	 * Static, so it is shared by all instances and by the static getTargetMarkersColours, and it
	 * is not part of serialized state.
	 */
	private static XTMLogger logger = new XTMLogger(PmPublicContextHelper.class);

	/**
	 * The context passed here is the only source of values; nothing is copied out of it at
	 * construction, and every getter queries it again.
	 */
	public PmPublicContextHelper(IRegistryContext context) {
		super(context);
	}

	public String getRemindPasswordValidityPeriod() {
		String remindPassPeriod = null;
		try {
			// When the key is absent the trace is logged at error level and null is returned, so
			// callers must handle null; the other try/catch getters below follow the same pattern.
			remindPassPeriod = context.getString("remind-password-link-validity-period");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return remindPassPeriod;
	}
	
	public int getRemindPasswordMaxRequestsPerHour() {
		// Read with 10 as the fallback, while the per-minute limit below uses 3, so the two caps
		// are separate settings with separate keys.
		int remindPasswordMaxRequestsPerHour = context.getIntegerSilently("remind-password-max-requests-per-hour", 10);
		return remindPasswordMaxRequestsPerHour;
	}
	
	public int getRemindPasswordMaxRequestsPerMinute() {
		int remindPasswordMaxRequestsPerHour = context.getIntegerSilently("remind-password-max-requests-per-minute", 3);
		return remindPasswordMaxRequestsPerHour;
	}
	
	public String getFreemarkerTemplateDirectory() {
		String value = null;
		try {
			value = context.getString("freemarker-template-directory");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}

	public String getFreemarkerSpecificTemplateDirectory() {
		String value = null;
		try {
			value = context.getString("freemarker-specific-template-directory");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}

	public boolean isOneClientSystem() {
		// Boolean.parseBoolean treats null and any text other than a case-insensitive true as
		// false: TRUE gives true, yes gives false, and a missing key gives false.
		String result = this.context.getStringSilently("one-client-system", null);
		return Boolean.parseBoolean(result);
	}

	public String getDefaultClient() {
		String result = this.context.getStringSilently("default-client-name", null);
		return result;
	}



	/**
	 * Returns the raw replacement value, which is null when the placeholder is not in the map and
	 * may be an empty string; the variant below maps an empty value to null.
	 */
	@Deprecated
	public String getCustomProjectsDirectory() throws ProcessorException {
		String customProjectsDirectory = CommonRegistry.getReplacements().get("${projects-custom-dir}");
		return customProjectsDirectory;
	}

	public String getCustomProjectsDirectoryIfEmptyThenNull() throws ProcessorException {
		String customProjectsDirectory = CommonRegistry.getReplacements().get("${projects-custom-dir}");
		// Only an exact empty string becomes null; a value made of spaces is returned unchanged.
		if ( (customProjectsDirectory != null) && (customProjectsDirectory.equals("")) ) {
			customProjectsDirectory = null;
		}
		return customProjectsDirectory;
	}

	public String getArchiveProjectsDirectory() {
		// Read from the same replacement map, with no empty-to-null mapping.
		String customArchiveDirectory = CommonRegistry.getReplacements().get("${projects-archive-dir}");
		return customArchiveDirectory;
	}

	public String getUserReportTemplatesDirectory() {
		try {
			String name = context.getString("user-reports-dir");
			return name;
		} catch (NotFoundException e) {
			// Unlike its neighbours, this getter does not fall back to null: a missing key
			// surfaces as an unchecked exception with no message, so callers either get a value or
			// fail.
			throw new IllegalStateException();
		}
	}

	public String getInvoiceTemplatesDefaultDirectory() {
		String name = null;
		try {
			name = context.getString("invoice-templates-default-dir");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return name;
	}

	

	public String getInvoiceTemplatesDirectory() {
		String name = null;
		try {
			name = context.getString("invoice-templates-dir");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return name;
	}

	

	public String getGeneratedHTMLDirectoryPath() {
		String name = null;
		try {
			name = context.getString("generated-html-path");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return name;
	}

	
	public String getGeneratedHTMLFiles() {
		String name = null;
		try {
			name = context.getString("generated-html-files");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return name;
	}

	
	public String getGeneratedSubcontractedFiles() {
		String path = null;
		try {
			path = context.getString("generated-subcontracted-files");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return path;
	}
	
	
	public boolean showGuestCustmer() {
		// A missing key gives false, so the guest customer is hidden unless it is turned on.
		boolean show = context.getBoolean("guest-customer/show-guest-customer", false);
		return show;
	}

	public String getGuestCustomerName() {
		String name = null;
		try {
			name = context.getString("guest-customer/guest-customer-name");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return name;
	}
	
	/**
	 * Reads the same key as getGuestCustomerName, but a missing key yields the fixed name given
	 * here instead of null, and nothing is logged.
	 */
	public String getGuestCustomerNameSilently() {
		return context.getStringSilently("guest-customer/guest-customer-name", "Portal Customer");
	}

	public String getFormConfigurationsDirectory() throws NotFoundException {
		return context.getString("form-configuration-directory");
	}
	
	public String getDefaultLanguageCombinationsDirectory() throws NotFoundException {
		return context.getString("language-combinations-defaults-directory");
	}
	
	public boolean isSendingProject() {
		boolean show = context.getBoolean("send-project-with-report", false);
		return show;
	}
	
	public int getMaxProjectZipSize() throws NotFoundException {
		// Uses the one-argument getInteger, so there is no default size and a missing key reaches
		// the caller as NotFoundException.
		return context.getInteger("project-zip-max-size");
	}

	public String getTomcatLogsDirectory() throws NotFoundException {
		return context.getString("tomcat-logs-directory");
	}
	
	public Map<String, DBConnectionProps> getDBConnectionProps(ILucenePathService luceneService) throws ProcessorException {
		Map<String, DBConnectionProps> dbConnectionPropss = null;
		try {
			// Any failure, checked or not, is logged with its trace and rethrown as
			// ProcessorException carrying only the message, so the stack is found only in the log.
			dbConnectionPropss = DBConnectionPropsConverter.convert(context, luceneService, false);
		} catch (Exception e) {
			logger.errorFull(e);
			throw new ProcessorException(e.getMessage());
		}
		return dbConnectionPropss;
	}
	
	public String getProjectManagerGUIStartActionTemplate() {
		String value = null;
		try {
			value = context.getString("project-manager-gui-start-action");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}
	

	

	// ------------------------- may not be defined -----------------------
	
	public boolean isComputerActivationSilently() {
		// Starts true and stays true when the key is missing, so activation is on unless it is set
		// false explicitly; nothing is logged in that case.
		boolean computerActivation = true;
		try {
			computerActivation = context.getBoolean("computer-activation");
		} catch (NotFoundException e) {
			// should be default if not present
			computerActivation = true;
		}
		return computerActivation;
	}

	
	public String getImagesDirecotry() {
		String value = null;
		try {
			value = context.getString("images-template-directory");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}
	
	public String getImportUserSampleFilePath() {
		String value = null;
		try {
			value = context.getString("import-user-sample-file");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}

	public String getLoginKeyPathSilently() {
		String value = context.getStringSilently("login-key-path", null);
		return value;
	}

	public boolean getRedecorateTerminologyAfterReplaceAll() {
		boolean redecorateWithTerminology = context.getBoolean("redecorate-with-terminology", false);
		return redecorateWithTerminology;
	}

	public int getActiveProjectsArchivingDays() {
		// The active and finished archiving periods both fall back to 10, and the notification
		// lead below falls back to 3; each is read on its own.
		return context.getIntegerSilently("active-projects-archiving-days", 10);
	}

	public int getFinishedProjectsArchivingDays() {
		return context.getIntegerSilently("finished-projects-archiving-days", 10);
	}
	
	public int getProjectArchivingNotificationDays() {
		return context.getIntegerSilently("project-archiving-notification-days", 3);
	}

	public boolean isNotificationBeforeProjectArchiving() {
		// Notification before archiving defaults to on, and notification after archiving defaults
		// to off.
		return context.getBoolean("before-project-archiving-notification", true);
	}
	
	public boolean isNotificationAfterProjectArchiving() {
		return context.getBoolean("after-project-archiving-notification", false);
	}
	
	public String getProjectsAutoArchivingCronExpression() {
		// The cron string is returned as text and is not checked here.
		return context.getStringSilently("projects-auto-archiving-cron-expression", "0 0 2 ? * *");
	}
	
	public String getDueDateNotifierCronExpression() {
		String cronExpression = context.getStringSilently("due-date-cron-expression", "0 2 * * * ?");
		return cronExpression;
	}
	
	public List<String> getBruteForceWords() {
		// Splitting the empty fallback gives a one-element list holding an empty string, not an
		// empty list. Arrays.asList returns a fixed-size list, so add or remove throws
		// UnsupportedOperationException. For example, a,b gives [a, b].
		String bruteForceWordsStr = context.getStringSilently("brute-force-words", "");
		List<String> bruteForceWords = Arrays.asList(bruteForceWordsStr.split(","));
		return bruteForceWords;
	}

	public int getTermConnectionTimeout() {
		// The two-argument getInteger is used, so no NotFoundException reaches here; 10 is the
		// fallback, as for the TM timeout below.
		int result = context.getInteger("term_webservice_timeout", 10);
		return result;
	}

	public int getTMConnectionTimeout() {
		int result = context.getInteger("tm_webservice_timeout", 10);
		return result;
	}

	public List<String> obtainFilesWhichCannotBeJoined() {
		List<String> fileNames = null;
		// Entries are separated by a double semicolon: a.xml;;b.xml gives [a.xml, b.xml], and a
		// single semicolon is not a separator.
		String fileNamesStr = context.getStringSilently("files-which-cannot-be-joined", null);
		if (fileNamesStr != null) {
			fileNames = Arrays.asList(fileNamesStr.split(";;"));
		}

		// Null is returned both for a missing key and for a list that ArrayUtils reports empty, so
		// callers test only for null.
		if (ArrayUtils.isEmpty(fileNames)) {
			fileNames = null;
		}
		return fileNames;
	}

	public String getCompanyName() {
		String value = null;
		try {
			value = context.getString("company-name");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}

	public Integer getAsiaOnlineDefaultPort() {
		Integer value = null;
		try {
			value = context.getInteger("machine-translation/asia-online-default-port");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}
	
	public String getAsiaOnlineDefaultUrl() {
		String value = null;
		try {
			value = context.getString("machine-translation/asia-online-default-url");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}
	
	public String getEmailCopyDirectorySilently() {
		String value = context.getStringSilently("email-copy-directory", null);
		return value;
	}
	
	public String getCustomAttributesDirectory() {
		String value = context.getStringSilently("custom-attributes-directory", null);
		return value;
	}
	
	public String getAllowedStartupTomcatNameSilently() {
		// Uses the two-argument getString with an empty-string fallback, so a missing key is not
		// thrown; the next getter works the same way.
		return context.getString("allowed-startup-tomcat-name","");
	}

	public String getUserLogsDirsListSilently() {
		return context.getString("user-logs-dirs-list","");
	}

	public boolean isUseLightweightExtractMetrics() {
		// Always false: no key is read, so configuration cannot change it.
		boolean result = false;
		return result;
	}

	public String getCtfClientId() throws NotFoundException {
		// Both client getters propagate NotFoundException, so a missing id or secret stops the
		// caller instead of yielding null.
		String result = this.context.getString("bing-client-id");
		return result;
	}

	public String getCtfClientSecret() throws NotFoundException {
		String result = this.context.getString("bing-client-secret");
		return result;
	}

	public Integer getWSMethodMaxExecutionTime() {
		Integer value = context.getIntegerSilently("ws-method-max-execution-time", 30);
		return value;
	}

	public String getWSMethodTimeExceededProcessor() {
		String value = context.getStringSilently("ws-method-time-exceeded-processor", null);
		return value;
	}

	public Integer getWSMessageMaxLength() {
		Integer value = context.getIntegerSilently("ws-message-max-length", 10);
		return value;
	}
	
	public List<String> getWSXtmFlowSignatureOptions() {
		String wsXtmFlowSignatureOptionsStr = context.getStringSilently("ws-xtmflow-signature-options", "");
		// Uses the same comma split as the brute-force words, with the same one-empty-element
		// result when the key is unset.
		List<String> wsXtmFlowSignatureOptions = Arrays.asList(wsXtmFlowSignatureOptionsStr.split(","));
		return wsXtmFlowSignatureOptions;
	}
	
	public int getNumberOfThreadUpdatingDocumentManagerOnWorkflowChange() {
		int numberOfThread = context.getIntegerSilently("num-threads-updating-doc-managers-workflow-change", 5);
		return numberOfThread;
	}
	
	public int getNumberOfThreadsControllingWorkflowTasks() {
		int numberOfThread = context.getIntegerSilently("num-threads-controlling-workflow-tasks", 10);
		return numberOfThread;
	}
	
	public Integer getCleanLoginHistoryDays() {
		// The configured count is negated before it is returned, so the fallback 5 becomes -5 and
		// callers always receive a non-positive number for non-negative settings.
		Integer days = -1 * context.getIntegerSilently("clean-login-history-days", 5);
		return days;
	}

	public int getCleanLoginHistoryLimit() {
		Integer limit = context.getIntegerSilently("clean-login-history-limit", 1000);
		return limit;
	}	

	public int getCleanLoginHistoryRepeat() {
		Integer repeat = context.getIntegerSilently("clean-login-history-repeat", 1);
		return repeat;
	}


	public int getCleanEmailsDays() {
		Integer days = context.getIntegerSilently("clean-emails-days", 30);
		return days;
	}

	public Integer getApiPaginationPageSizeLimit() {
		int value = context.getIntegerSilently("api-pagination-page-size-limit", 1000);
		return value;
	}


	public String getLoginPageTemplateClient() {
		String templateName = this.context.getStringSilently("pm-login-page-template-client", "");
		return templateName;
	}

	public String getApiOuterDescriptorUsage() {
		// The fallback is the enum constant's name as text. A configured value is returned
		// unchecked, so mapping it back with valueOf can fail on an unknown name.
		String apiOuterDescriptorUsage = context.getStringSilently("api-outer-descriptor-usage", ApiOuterDescriptorUsage.ALL_BUT_JOBS.name());
		return apiOuterDescriptorUsage;
	}

	public String getImportCustomerSampleFilePath() {
		String value = null;
		try {
			value = context.getString("import-customer-sample-file");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}
	
	public List<String> getTargetMarkersExtensions() {
		List<String> extensions = null;
		// There are three outcomes: missing or empty gives null; a single dash gives a mutable
		// empty list; anything else is split on commas, so docx,xlsx gives the fixed-size list
		// [docx, xlsx].
		String extensionsStr = context.getStringSilently("target-markers-extensions", null);
		
		if (TextUtils.isNotEmpty(extensionsStr)) {
			if (extensionsStr.equalsIgnoreCase("-")) {
				extensions = Lists.newArrayList();
			} else {
				extensions = Arrays.asList(extensionsStr.split(","));
			}
		}
		return extensions;
	}

	public Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> getTargetMarkersXliffDocStatusColours() {
		String colouringMapStr = context.getStringSilently("target-markers-xliff-doc-status-colours", null);
		// Delegates to the shared parser, so the same null, dash and JSON rules apply to both
		// colour settings.
		Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap = getTargetMarkersColours(colouringMapStr);
		return colouringMap;
	}

	public Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> getTargetMarkersMatchRateColours() {
		String colouringMapStr = context.getStringSilently("target-markers-match-rate-colours", null);
		Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap = getTargetMarkersColours(colouringMapStr);
		return colouringMap;
	}

	
	/**
	 * Parses a JSON object keyed by TargetMarkersTypeEnum names into style objects, then
	 * normalises each colour through ColorUtils.colorNameToRgb, changing the parsed styles in
	 * place. Null or empty input returns null and a single dash returns an empty map. Malformed
	 * JSON is logged and also yields an empty map, so only a null result means the setting is
	 * unset.
	 */
	public static Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> getTargetMarkersColours(String colouringMapStr) {
		Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap = null;
		if (TextUtils.isNotEmpty(colouringMapStr)) {
			if (colouringMapStr.equalsIgnoreCase("-")) {
				colouringMap = new HashMap<>();
			} else {
				try {
					// The anonymous TypeToken subclass keeps the generic map type at runtime,
					// which lets Gson build enum keys and style values instead of raw maps.
					colouringMap = JsonUtils.fromJson(colouringMapStr, new TypeToken<Map<TargetMarkersTypeEnum, TargetMarkersStyleTO>>() {
					}.getType());
				} catch (Exception e) {
					colouringMap = new HashMap<>();
					logger.error("Incorrect JSON "+colouringMapStr+": "+colouringMapStr, e);
				}
			}
		}
		// Also runs for the dash and error cases, where the map is empty and the loop does
		// nothing.
		if (colouringMap != null) {
			for (TargetMarkersStyleTO styleTO : colouringMap.values()) {
				String color = styleTO.getColour();
				color = ColorUtils.colorNameToRgb(color);
				styleTO.setColour(color);
			}
		}
		return colouringMap;
	}
	
	
	public String getLQAConfigurationBaseDirectory() {
		// Falls back to an empty string rather than null.
		return context.getStringSilently("lqa-configuration-base-directory", "");
	}

	public String getEstimatesTemplatesDefaultDirectory() {
		String estimatesTemplatesDefaultDir = null;
		try {
			estimatesTemplatesDefaultDir = context.getString("estimates-templates-default-dir");
		} catch (NotFoundException e) {
			logger.errorFull("", e);
		}
		return estimatesTemplatesDefaultDir;
	}

	public boolean getOptimalizationSettingSaveMetrics() {
		// All four optimisation switches default to true, so each step stays on unless its key
		// sets it false.
		boolean saveMetrics = context.getBooleanSilently("optimization-settings/save-metrics", true);
		return saveMetrics;
	}
	
	public boolean getOptimalizationSettingCalculateEstimates() {
		boolean calculateEstimates = context.getBooleanSilently("optimization-settings/calculate-estimates", true);
		return calculateEstimates;
	}
	
	public boolean getOptimalizationSettingEnableProjectLucene() {
		boolean enableProjectLucene = context.getBooleanSilently("optimization-settings/enable-project-lucene", true);
		return enableProjectLucene;
	}

	public boolean getOptimalizationSettingCleanDocumentBeforeAnalysis() {
		boolean cleanDocumentBeforeAnalysis = context.getBooleanSilently("optimization-settings/clean-document-before-analysis", true);
		return cleanDocumentBeforeAnalysis;
	}

	public String getGeneratedOptimalPathFiles() {
		String name = null;
		try {
			name = context.getString("generated-optimalpath-files");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return name;
	}
	
	public long getOpenIdAccessTokenExpirationTime() {
		// A configured value is multiplied by 60: 30 gives 1800, and 60 gives 3600, the same as
		// the default. The default is returned unchanged when the key is missing.
		long expirationTime = 60*60;
		try {
			expirationTime = context.getInteger("openid-access-token-expiration-time");
			expirationTime = expirationTime * 60;
		} catch (NotFoundException e) {
			logger.errorFull("Could't find openId access token expiration time ", e);
		}
		return expirationTime;
	}
	
	public String getInactivateCustomerNotifierCronExpression() {
		String cronExpression = context.getStringSilently("inactivate-customer-cron-expression", "0 2 * * * ?");
		return cronExpression;
	}
	
	public int getNumberOfConsumersControllingPMQueue() {
		int numberOfConsumers = context.getIntegerSilently("num-consumers-controlling-pm-queue", 10);
		return numberOfConsumers;
	}

	public String getDashboardChartsResultFolderPath() {
		String path = null;
		try {
			path = context.getString("dashboard-charts-result-folder-path");
		} catch (NotFoundException e) {
			logger.errorFull(e);
		}
		return path;
	}

	public boolean isAllowRemoteAcrobatConversion() {
		// Remote conversion defaults to disabled, and each of the three kinds is turned on by its
		// own key.
		boolean result = this.context.getBooleanSilently("allow-remote-files-conversion", false);
		return result;
	}

	public boolean isAllowRemoteInDesignConversion() {
		boolean result = this.context.getBooleanSilently("allow-remote-indesign-conversion", false);
		return result;
	}

	public boolean isAllowRemotePhotoshopConversion() {
		boolean result = this.context.getBooleanSilently("allow-remote-photoshop-conversion", false);
		return result;
	}

	public String getEuroscriptMtWebservice() {
		String key = "euroscript-mt-webservice";
		String result = null;
		try {
			result = this.context.getString(key);
		} catch (NotFoundException e) {
			// Logs only the key, with no stack trace, and returns null.
			logger.error("Cannot obtain "+key);
		}
		return result;
	}

	public boolean isAllowFileProtocolsInUrl() {
		boolean result = this.context.getBooleanSilently("allow-file-protocols-in-url", false);
		return result;
	}

	public String getAnonymizationLanguages() {
		String value = null;
		try {
			value = context.getString("anonymization-languages");
		} catch (NotFoundException e) {
			// not found - everything goes smoothly
			logger.errorFull(e);
		}
		return value;
	}

	public boolean isLicenseUsageLogOldMethod() {
		boolean result = context.getBooleanSilently("license-usage-log-old-method", false);
		return result;
	}

	public Boolean isChatDisabled() {
		// Boxed from a primitive, so the result is never null.
		boolean value = context.getBoolean("chat-disabled", false);
		return value;
	}
	
	public String getProjectArchiveKey() {
		// The two-argument getString with a null fallback, so a missing key yields null without
		// logging.
		String result = this.context.getString("project-archives-key", null);
		return result;
	}

	public Integer getChatUploadedFileSizeLimit() {
		Integer result = context.getInteger("chat-uploaded-file-size-limit", 10485760);
		return result;
	}

	public List<String> getChatAvailableAddresses () {
        String addressHttp = context.getStringSilently("chat-available-addresses", "");
        // Unlike the Arrays.asList splits above, Lists.newArrayList returns a mutable list; an
        // empty setting still yields one empty element.
        String[] addresses = addressHttp.split(",");
        return Lists.newArrayList(addresses);
    }

	public Integer getWorkflowJobBatchSize() {
		Integer value = context.getInteger("workflow-jobs-batch-size", 100);
		return value;
	}
	
	public String getTausGenericAccountEmail() throws NotFoundException {
        // Both account getters propagate NotFoundException to the caller.
        String value = context.getString("taus/generic-account-email");
        return value;
    }
    
    public String getTausGenericAccountPassword() throws NotFoundException {
        String value = context.getString("taus/generic-account-password");
        return value;
    }

	/**
	 * Returns empty unless the enabled flag is true. When it is enabled, the four required keys
	 * are checked in order: access key, secret key, region, bucket. The first empty one aborts
	 * with IllegalStateException naming that key. The Glacier transition days and KMS key id are
	 * optional and stay null when unset.
	 */
	public Optional<AmazonS3ProjectArchiverConfigTO> getAmazonS3ProjectArchiverConfig() {
		AmazonS3ProjectArchiverConfigTO configTO = null;
		boolean isAmazonS3ProjectArchiverEnabled = context.getBooleanSilently("amazon-s3-project-archiver/enabled", false);
		if (isAmazonS3ProjectArchiverEnabled) {
			String accessKey = getAmazonS3ConfigurationField("amazon-s3-project-archiver/access-key");
			String secretKey = getAmazonS3ConfigurationField("amazon-s3-project-archiver/secret-key");
			String region = getAmazonS3ConfigurationField("amazon-s3-project-archiver/region");
			String bucketName = getAmazonS3ConfigurationField("amazon-s3-project-archiver/bucket-name");
			String transitionToGlacierInDaysAsString = context.getStringSilently("amazon-s3-project-archiver/transition-to-glacier-in-days", null);
			// Parsed only when the value is not empty; a non-numeric value throws
			// NumberFormatException out of this getter.
			Integer transitionToGlacierInDays = TextUtils.isNotEmpty(transitionToGlacierInDaysAsString) ? Integer.parseInt(transitionToGlacierInDaysAsString) : null;
			String kmsMasterKeyId = context.getStringSilently("amazon-s3-project-archiver/kms-master-key-id", null);
			configTO = new AmazonS3ProjectArchiverConfigTO(accessKey, secretKey, region, bucketName, transitionToGlacierInDays, kmsMasterKeyId);
		}
		return Optional.ofNullable(configTO);
	}

	public long getAmazonS3ProjectArchiveCacheExpirationTimeInMillis() {
		// configured in hours, returned in milliseconds
		long cacheExpirationTimeInHours = context.getLong("amazon-s3-project-archiver/cache-expiration-time-in-hours", 12L);
		// For example, the 12-hour fallback gives 43,200,000 ms.
		return TimeUnit.HOURS.toMillis(cacheExpirationTimeInHours);
	}

	public String getAmazonTranslationRegion() {
		String amazonTranslateRegion = context.getStringSilently("amazon-translate/region", "eu-west-1");
		return amazonTranslateRegion;
	}

	/**
	 * Turns a missing or empty value into an unchecked failure, so a partly configured archiver
	 * fails when the config is requested instead of producing a config object with null fields.
	 */
	private String getAmazonS3ConfigurationField(String key) {
		String value = context.getStringSilently(key, null);
		if (TextUtils.isEmpty(value)) {
			throw new IllegalStateException("Amazon S3 project archiver is enabled, but not properly configured - value of " + key + " is empty");
		}
		return value;
	}

	public boolean getZipEncryptionOff() {
		boolean zipEncryptionOff = context.getBooleanSilently("zip-encryption-off", false);
		return zipEncryptionOff;
	}

	public String getPhysicalServersLocation() {
		// Unlike most getters here, an empty or missing value is fatal: it throws
		// IllegalStateException instead of returning null.
		String value = context.getStringSilently("physical-servers-location", null);
		if (TextUtils.isEmpty(value)) {
			throw new IllegalStateException("Cannot read physical-servers-location from pm-public-conf or xtm-paths-conf");
		}
		return value;
	}

}
