/*
 * Exposes client-level configuration to the rest of the program by reading keys from the
 * IRegistryContext handed to the base class and turning the raw values into booleans, numbers,
 * enums, lists, sets, maps and transfer objects. Each getter looks its key up at call time, so
 * nothing is cached and a changed registry value shows up on the next call. Most getters use the
 * Silently lookups with a default supplied inline. A few use the throwing getString or getBoolean
 * and turn NotFoundException into null or a fallback. Composite getters parse delimited text or
 * JSON, and a few build their result from other getters of this class.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.collections.Tuple;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.text.AllowEmptyTargetsEnum;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.tmapi.GroupInlinesEnum;
import com.calrario.tmapi.UpdateStateQualifierAutomaticallyEnum;
import com.calrario.tmapi.ZyngaLemmatizerConfigTO;
import com.calrario.xtmcommon.callback.ProjectCallbackCustomersConfiguration;
import com.calrario.xtmcommon.filehistory.FileHistoryLimitTO;
import com.calrario.xtmcommon.processes.pdf.AntenaHouseMiddlemanConfiguration;
import com.calrario.xtmcommon.registry.helpers.pub.PmPublicContextHelper;
import com.calrario.xtmcommon.term.TermLuceneOptions;
import com.calrario.xtmcommon.tmapi.PreviousDocumentInformatorKeysEnum;
import com.calrario.xtmcommon.tmapi.PreviousDocumentStateQualifierEnum;
import com.calrario.xtmcommon.tmapi.RenderTimesEnum;
import com.calrario.xtmcommon.tmapi.filegeneration.TargetMarkersStyleTO;
import com.calrario.xtmcommon.tmapi.filegeneration.TargetMarkersTypeEnum;
import com.calrario.xtmcommon.xliff.InOfflineXliffMachineTranslationConfigTO;
import com.calrario.xtmterm.to.UsedTermsAction;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  Access to the client-properties-conf.xml
 */
@SuppressWarnings("unused")
public class ClientPropertiesHelper extends AContextHelper implements IIsUseWorldServerHashCodesOptionProvider {
	/**
	 * Pins the serialization identity of the helper; changing it makes instances serialized
	 * earlier unreadable.
	 */
	private static final long serialVersionUID = 2595358609689620506L;
	
	/**
	 * Public name of the configuration file these properties come from; the getters below never
	 * open it and always go through the context instead.
	 */
	public static final String CLIENT_PROPERTIES_FILE_NAME = "client-properties-conf.xml";
	
	/**
	 * Shared logger, used only by the getters that catch a bad value or a parse failure and log it
	 * instead of throwing.
	 */
	private static XTMLogger logger = new XTMLogger(ClientPropertiesHelper.class);
	
	/**
	 * This one key is read twice by the estimates getter: first as an enum constant name, then as
	 * a boolean when the first lookup reports NotFoundException.
	 */
	private static final String ESTIMATES_SIMPLE_DELIVERY_TYPE = "estimates-simple-delivery-type";
	private static final String PORTAL_CUSTOMER_CREATION_EMAIL = "portal-customer-creation-email";
	private static final String REQUEST_QUOTE_IFRAME_ADDRESS = "request-quote-iframe-address";
	private static final String FUZZY_MATCH_THRESHOLD = "fuzzy-match-threshold";
	private static final String OPEN_XTM_IN_THE_SAME_WINDOW = "open-xtm-in-the-same-window";
	private static final String DECORATE_TERM_ON_EACH_UPDATE = "decorate-term-on-each-update";
	private static final String DASHED_LANGUAGE_CODE_IN_ZIP = "dashed-language-code-in-zip";
	private static final String DISABLED_ICE_MATCHES_ID_MATCHING = "disabled-ice-matches-id-matching";
	/**
	 * A plain boolean switch, separate from the key above, which holds a comma-separated list of
	 * languages.
	 */
	private static final String DISABLED_ICE_MATCHES_ID_MATCHING_DECISION = "disabled-ice-matches-id-matching-decision";
	
	private static final String XCHANGE_VERSION = "xchange-version";
	private static final String SHOW_USERNAME_IN_EDITOR = "show-username-in-editor";
	private static final String SEND_WATCHERS_TO_SUBCONTRACTOR = "send-watchers-to-subconntrator";
	/**
	 * This key and the next hold comma-separated file extension lists; each is read both by a
	 * set-returning getter and by a per-extension decision getter, and both readers ignore
	 * whitespace around commas.
	 */
	private static final String SHOW_START_END_TAGS_FOR = "show-start-end-tags-for-extensions";
	private static final String NO_GROUP_INLINES_EXTENSIONS = "no-group-inlines-extensions";
	private static final String MOVE_COMMENTS_OUT_OF_PARAGRAPH = "move-comments-out-of-paragraph";
	private static final String KEEP_LETTER_COMMA_LETTER = "keep-letter-comma-letter";
	private static final String ZYNGA_LEMMATIZER_CONFIGURATION = "zynga-lemmatizer-configuration";
	private static final String IS_LICENCE_ALREADY_USED_IN_SUBCONTRACTOR = "is-licence-already-used-in-subcontractor";
	
	/**
	 * The three tm-term-conc-hax keys are read only through the find and isTmtermConcHaxMaster
	 * getters below, which return null or false when a key is absent.
	 */
	private static final String TM_TERM_CONC_HAX_CLIENT = "tm-term-conc-hax-client";
	private static final String TM_TERM_CONC_HAX_MASTER_CLIENT = "tm-term-conc-hax-master-client";
	private static final String TM_TERM_CONC_HAX_CUSTOMERS = "tm-term-conc-hax-customers";
	
	private static final String TM_HAX_LINK = "tm-hax-link"; // obsolete
	private static final String TERM_HAX_LINK = "term-hax-link"; // obsolete
	private static final String TM_HAX_DBNAME = "tm-hax-dbname"; // obsolete
	private static final String TERM_HAX_DBNAME = "term-hax-dbname"; // obsolete
	
	private static final String TMX_IMPORT_KEEP_NON_XML_INLINES = "tmx-import-keep-non-xml-inlines";
	
	/**
	 * Comma-separated web-service method names; blank entries are dropped when the list is parsed.
	 */
	private static final String WS_METHODS_MTOM_RESPONSE_DISABLED = "ws-methods-mtom-response-disabled";
	private static final String WS_METHODS_RESPONSE_BUFFER_SIZE = "ws-methods-response-buffer-size";
	private static final String WS_STATISTICS_PROVIDER = "ws-statistics-provider";
	
	private static final String DISABLE_BING_MT_FEEDBACK = "disable-bing-mt-feedback";
	
	private static final String CHECK_PROJECT_COMPLETION_SETTINGS = "ws-check-project-completion-settings";

	private static final String YAML_CONVERT_NBSP_TO_SPACE = "yaml-convert-nbsp-to-space";
	
	/**
	 * Semicolon-separated list of servers, unlike most list keys here, which use commas.
	 */
	public static final String ALLOW_LSP_CONNECTION_TO_SERVERS = "allow-lsp-connection-to-servers";
	
	public static final String ANTENA_HOUSE_MIDDLEMAN_CONFIGURATION = "antenna-house-configuration";
	/**
	 * Slash-separated keys address child values under the parent key declared just above; all
	 * three are read together when the middleman configuration object is built.
	 */
	public static final String ANTENA_HOUSE_MIDDLEMAN_CONFIGURATION_REF_FILE_NAME = "antenna-house-configuration/ref-file-name";
	public static final String ANTENA_HOUSE_MIDDLEMAN_CONFIGURATION_URI = "antenna-house-configuration/uri";
	public static final String ANTENA_HOUSE_FAILED_PDF = "antenna-house-configuration/failed-pdf";
	
	public static final String ALLROUND_SERVICE_ESTIMATES_EXPORT = "allroundservive_estimates_export";
	
	public static final String TRUTH_VIA_THE_LAST_WORKFLOW_EMAIL = "truth_via_the_last_workflow_email";
	
	public static final String ALLOW_TM_MANAGER_REGULAR_EXPRESSIONS = "allow-tm-manager-regular-expressions";
	public static final String COMPLEX_SEARCH_ENABLED = "complex-search-enabled";
	public static final String ALLOW_SEARCH_BY_PROJECT_REF_ID = "allow-search-by-project-ref-id";
	public static final String AUTOCOMPLETE_OFF_LOGIN_PAGE_PASSWORD = "autocomplete-off-login-page-password";
	
	public static final String PROJECT_EDITOR_FILES_LIMIT_DISABLED = "project-editor-files-limit-disabled";
	
	public static final String ESTIMATES_GENERATE = "estimates-generate";
	
	public static final String DECORATE_ICE_WITH_TERMS = "decorate-ice-with-terms";
	
	public static final String USE_UK_NUMBER_FORMAT_IN_METRICS = "use-uk-number-format-in-metrics";
	
	public static final String WRITE_ANALYSIS_MT_MATCHES_TO_TARGET = "write-analysis-mt-matches-to-target";
	
	public static final String PROJECT_ARCHIVES_AES_KEY = "project-archives-aes-key";
	
	public static final String AUTO_CONVERSION = "auto-conversion";
	
	public static final String PROJECT_STATISTICS_WITHOUT_REPEAT_SEGMENTS = "project-statistics-without-repeat-segments";
	
	/**
	 * Holds an AllowEmptyTargetsEnum constant name, which may be in any letter case because the
	 * getter upper-cases it before the lookup.
	 */
	public static final String ALLOW_EMPTY_TARGET = "allow-empty-targets";
	
	public static final String EMPTY_TARGET_WARNING = "empty-target-warning";
	
	/**
	 * Holds a RenderTimesEnum constant name and is matched without regard to case, the same way as
	 * allow-empty-targets.
	 */
	public static final String RENDER_TIMES_TYPE = "render-times-type";
	
	public static final String BING_PROXY_HOST = "bing-proxy-host";
	public static final String BING_PROXY_PORT = "bing-proxy-port";
	public static final String BING_PROXY_USERNAME = "bing-proxy-username";
	public static final String BING_PROXY_PASSWORD = "bing-proxy-password";
	
	public static final String PRE_TRANSLATION_ACTIVE = "pre-translation-active";
	public static final String HTML_EDITOR_ALLOWED = "html-editor-allowed";
	public static final String TIME_TRACKING_ACTIVE = "time-tracking-active";
	public static final String CUSTOMFIELD_ACTIVE = "customfield-active";
	public static final String VERSION9_FEATURES_ACTIVE = "version9-features-active";
	
	public static final String DISABLE_PM_PASS_VALIDATION = "disable-pm-pass-validation"; 
	public static final String PRECISE_LANGUAGE_CODES_FOR_WORKFLOW_ASSIGNMENT = "price-language-codes-for-workflow-assignment";
	
	/**
	 * Nested keys under project-callback: the first two are returned as raw strings, and the third
	 * holds JSON that Gson turns into a ProjectCallbackCustomersConfiguration.
	 */
	public static final String ANALYSIS_FINISHED_CALLBACK = "project-callback/analysis-finished-callback";
	public static final String WORKFLOW_TRANSITION_CALLBACK = "project-callback/workflow-transition-callback";
	public static final String CUSTOMERS_CONFIGURATION_CALLBACK = "project-callback/customers-configuration";
	
	public static final String PROJECT_EDITOR_LIMITED_PMS_AVAILABLE = "project-editor-limited-pms-available";
	public static final String LICENSE_USAGE_ACTIVE = "license-usage-active";
	
	/**
	 * Comma-separated customer ids, with optional whitespace around each comma; compared as
	 * strings against the decimal form of a customer id.
	 */
	public static final String MT_MATCHES_AS_DONE_FOR_CUSTOMERS = "mt-matches-as-done-for-customers";
	
	/** Whether LDAP is active; not set means undefined */  
	public static final String ACTIVE = "ldap-active";
	/** A json string that contains LDAP info */
	public static final String LDAP_CONFIG = "ldap-config";
	
	/** Defaults values that used in registration started from PM. Format: <name1>=<value1>;<name2>=<value2>;... */
	public static final String PORTAL_REGISTRATION_DEFAULTS = "portal-registration-defaults";

	/** Specify if PMs should be created for the new registered customer */
	public static final String PORTAL_REGISTRATION_CREATE_CUSTOMER_PMS = "portal-registration-createcustomer-pms";
	
	/**
	 * Holds a UsedTermsAction constant name that must match exactly, because valueOf is called
	 * without any case conversion.
	 */
	private static final String USED_TERMS_ACTION = "used-terms-action";
	
	private static final String DISABLE_VALIDATION_ON_ACTIVATE_PROJECT = "disable-validation-on-activate-project";
	
	private static final String FUZZY_LOOKUP_LUCENE_MAX_RESULTS = "fuzzy-lookup-lucene-max-results";
	
	private static final String CAN_SEARCH_BY_ALL_CUSTOMERS = "can-search-by-all-customers";
	
	private static final String FORCE_ALLOW_PREVIEW_FILES = "force-allow-preview-files";
	
	private static final String PO_INVOICE_PROJECTNAME_REGEX = "po-invoice-projectname-regex";
	
	private static final String TM_MANAGER_DOCUMENTS_LIMIT = "tm-manager-documents-limit";
	
	private static final String USE_BCP47_LANGUAGE_CODE_FORMAT = "use-bcp47-language-code-format";
	
	private static final String USE_LUCENE_RESTRICTION = "use-lucene-restriction";

	private static final String LUCENE_MAX_LENGTH_TERM = "lucene-max-length-term";
	
	private static final String LUCENE_ONE_IDEOGRAM_CJK_TOKENIZER = "lucene-one-ideogram-cjk-tokenizer";
	
	private static final String USE_OPTIMIZED_DB_MATCHING = "use-optimized-db-matching";
	
	private static final String MIN_FILE_HISTORY = "min-file-history";
	
	private static final String MAX_FILE_HISTORY = "max-file-history";
	
	private static final String MAX_SIZE_FILE_LIMIT = "max-size-file-limit";
	
	private static final String TM_SEARCH_SEGMENTS_CHANGED_WITHIN_X_MONTHS = "tm-search-segments-changed-within-x-months";
	
	private static final String ALLOW_OFFLINE_XLIFF_WITH_TEXT_FORMATTING = "allow-offline-xliff-with-text-formatting";
	
	private static final String ZIP_ENCRYPTION_OFF = "zip-encryption-off";
	
	private static final String CUSTOM_TEMPLATES = "custom-templates";
	
	private static final String MAX_CONTRACTOR_PROJECT_FOR_REPORT = "max-contractor-project-for-report";
	
	private static final String HTML_EDITOR_FIND_SEGMENTS_OUTSIDE_VIEWPORT = "html-editor-find-segments-outside-viewport";
	
	private static final String USE_LANGAUGE_TOOL_GRAMMAR_CHECKER = "use-language-tool-grammar-checker";
	
	private static final String ENABLE_LSP_METRIC_STATISTICS_REPORT = "enable-lsp-metric-statistics-report";
	
	private static final String USE_QUICK_TMX_IMPORT = "use-quick-tmx-import";
	
	private static final String IN_OFFLINE_XLIFF_MACHINE_TRANLSATION_CONFIG = "in-offline-xliff-machine-translation-config";
	
	private static final String ARCHIVE_WHEN_CONTINUOUS_PROJECT = "archive-when-continuous-project";
	
	private static final String EMAIL_PO_TYPE = "email-po-type";
	
	private static final String EDITOR_FILE_NAVIGATOR_AVAILABLE = "editor-file-navigator-available";
	
	private static final String SHOW_XTM_CONNECT = "show-xtm-connect";
	
	private static final String THROW_EXCEPTION_ON_FUZZY_MATCHING_FAILD = "throw-exception-on-fuzzy-matching-faild";
	
	private static final String ENABLE_XTM_WORKBENCH = "enable-xtm-workbench";
	
	private static final String EXTERNAL_REPOCONNECTOR_SERVER_ADDRESS = "external-repoconnector-server-address";
	
	private static final String API_PAGINATION_PAGE_SIZE_LIMIT = "api-pagination-page-size-limit";
	
	/**
	 * Decides how to resolve the effective termweb user.
	 */
	private static final String TERMWEB_USER_IDENTIFIER = "termweb-user-identifier";
	/**
	 * Default for the termweb identifier key, returned as it stands when the key is absent.
	 */
	private static final String TERMWEB_USER_IDENTIFIER_USERNAME = "USERNAME";
	
	private static final String DECORATE_TARGET_TERMS_ON_SAVE_AND_BEFORE_QA = "decorate-target-terms-on-save-and-before-qa";
	private static final String TM_ENABLE_WORLD_SERVER_HASH_CODES = "tm-enable-world-server-hash-codes";
	private static final String TM_ENABLE_ONE_SIDE_ICE_MATCHING = "tm-enable-one-side-ice-matching";
	/**
	 * Nested under pm-api; unlike most flags in this class, its getter defaults to true.
	 */
	private static final String VALIDATE_PROJECT_NAME_ON_UPDATE_PROJECT = "pm-api/validate-project-name-on-update-project";
	private static final String TM_ENABLE_MULTIPROJECT_NOTAPPROVED_MATCHES = "tm-enable-multiproject-notapproved-matches";
	
	private static final String CHECK_UI_RESPONSE_TIMES = "check-ui-response-times";
	
	/**
	 * Both keys are nested under project-costs-po: one is returned as a raw aggregation string and
	 * the other as a boolean.
	 */
	private static final String PO_PROJECT_COSTS_COST_BREAKDOWN = "project-costs-po/cost-breakdown";
	private static final String PO_PROJECT_COSTS_INCLUDE_RATES = "project-costs-po/include-rates";

	private static final String LIMIT_TERMS_DECORATION_TO_NOUN_PHRASES_FOR_KOREAN = "limit-terms-decoration-to-noun-phrases-for-korean";
	
	private static final String CUSTOM_METRICS_AND_CUSTOM_FIELDS_REPORT = "custom-metrics-and-custom-fields-report";
	
	/** Tm analyze and match pre-trans default match type can be configured even property is not present. Default value is BROAD_MATCH ready to be set.*/ 
	private static final String CONCORDANCE_TM_DEFAULT_MATCH_TYPE = "concordance-tm-default-match-type";
	
	/**
	 * Passes the registry context to the base class, which supplies the context field every getter
	 * reads through; this class keeps no other instance state.
	 */
	public ClientPropertiesHelper(IRegistryContext context) {
		super(context);
	}
	
	/**
	 * Resolves the delivery type in two stages. A string value is taken as an enum name. If that
	 * lookup reports NotFoundException, the key is read again as a boolean, and if that also fails
	 * VERSION_2 is used.
	 */
	public EstimatesDeliveryTypeEnum getEstimatesSimpleDeliveryTypeSilently()
	{
		EstimatesDeliveryTypeEnum simpleDeliveryType = null;
		try
		{
			// getString throws NotFoundException when the key is missing, and that exception is
			// what moves control into the boolean fallback below.
			String deliveryName = context.getString(
					ESTIMATES_SIMPLE_DELIVERY_TYPE);
			// A value that is present must be an exact EstimatesDeliveryTypeEnum constant name;
			// valueOf throws IllegalArgumentException for anything else, and only
			// NotFoundException is caught here.
			simpleDeliveryType = EstimatesDeliveryTypeEnum.valueOf(deliveryName);
		} catch (NotFoundException e)
		{
		    try{
			Boolean simpleDelivery = context.getBoolean(ESTIMATES_SIMPLE_DELIVERY_TYPE);
			// Mapping in the fallback: true gives VERSION_2 and false gives VERSION_7. A key
			// missing at this second lookup also gives VERSION_2, so VERSION_2 is the overall
			// result when nothing is configured.
			if (simpleDelivery){
				simpleDeliveryType = EstimatesDeliveryTypeEnum.VERSION_2;
			}else{
				simpleDeliveryType = EstimatesDeliveryTypeEnum.VERSION_7;
			}
		    }catch (NotFoundException e1){
		    	simpleDeliveryType = EstimatesDeliveryTypeEnum.VERSION_2;
		    }
		}
		return simpleDeliveryType;
	}
	
	/**
	 * Returns three states: null when the key is absent, otherwise the configured boolean. The
	 * Silently variant further down turns absence into false instead.
	 */
	public Boolean getSendPortalCustomerCreationEmail()
	{
		Boolean sendCustomerCreationEmail = null;
		try 
		{
			 sendCustomerCreationEmail = context.getBoolean(
					PORTAL_CUSTOMER_CREATION_EMAIL);
		} catch(NotFoundException e) 
		{
			sendCustomerCreationEmail = null;
		}
		return sendCustomerCreationEmail;
	}
	
	/**
	 * Returns null when no regex is configured, so callers can tell an absent setting from a
	 * configured value.
	 */
	public String getCustomPOProjectNameRegexSilently() {
		String customRegex = context.getStringSilently(PO_INVOICE_PROJECTNAME_REGEX, null);
		return customRegex;
	}
	
	public boolean getSendPortalCustomerCreationEmailSilently()
	{
		boolean sendCustomerCreationEmail = 
				context.getBooleanSilently(PORTAL_CUSTOMER_CREATION_EMAIL, false);
		return sendCustomerCreationEmail;
	}
	
	/**
	 * Uses -1 as the marker for an absent value and turns it into null. A configured 75 returns
	 * 75, and a configured -1 also returns null, the same as no setting.
	 */
	public Integer getFuzzyMatchThreshold()
	{
		Integer fuzzyMatchThreshold 
			= context.getIntegerSilently(FUZZY_MATCH_THRESHOLD, -1) ;
		if (fuzzyMatchThreshold == -1)
		{
			fuzzyMatchThreshold = null;
		}
		return fuzzyMatchThreshold;
	}
	
	/**
	 * The default is an empty string rather than null, so callers can use the result without a
	 * null check when the key is unset.
	 */
	public String getRequestIframeAddress()
	{
		String requestIframeAddress = 
				context.getStringSilently(REQUEST_QUOTE_IFRAME_ADDRESS, "");
		return requestIframeAddress;
	}
	
	public Boolean getOpenXTMInTheSameWindow()
	{
		Boolean openXtmInTheSameWindow = null;
		try 
		{
			openXtmInTheSameWindow 
				= context.getBoolean(OPEN_XTM_IN_THE_SAME_WINDOW);
		} catch (NotFoundException e) 
		{
			openXtmInTheSameWindow = null;
		}
		return openXtmInTheSameWindow;
	}

	public boolean getDecorateTerminologyOnEachUpdateSilently()
	{
		boolean decorate = 
				context.getBooleanSilently(DECORATE_TERM_ON_EACH_UPDATE, false);
		return decorate;
	}
	
	public boolean getDashedLanguageCodeInTargetZip()
	{
		boolean DashedLanguageCodeInZip 
			= context.getBooleanSilently(DASHED_LANGUAGE_CODE_IN_ZIP, false);
		return DashedLanguageCodeInZip;
	}
	
	/**
	 * Splits on commas and trims each entry, so "de-DE, fr-FR" gives [de-DE, fr-FR]. Empty entries
	 * are kept: an unset key splits "" into one empty element, so the list then holds a single
	 * empty string rather than being empty.
	 */
	public List<String> getDisabledICEMatchesIDMatchingLanguages()
	{
		List<String> result = Lists.newArrayList();
		String languages = context.getStringSilently(DISABLED_ICE_MATCHES_ID_MATCHING, "");
		String[] disabledArray = languages.split(",");
		for (String disabledLanguage : disabledArray)
		{
			result.add(disabledLanguage.trim());
		}
		return result;
	}
	
	/** 
	 * Defines whether ICE file should omit words 
	 * if matching ID, regardless of if the id 
	 * regards a non repetitive segment
	 * */
	public boolean isICEMatchesDisabledWhenIDDMatchingEnabled() 
	{
		// Defaults to false, so the omission applies only when the decision key is explicitly
		// turned on.
		boolean iceMatchingDisabled = 
				context.getBooleanSilently(DISABLED_ICE_MATCHES_ID_MATCHING_DECISION, false);
		return iceMatchingDisabled;
	}
	
	/**
	 * Defaults to true, so user names appear in the editor unless the key turns them off.
	 */
	public boolean getShowUsernamesInEditor()
	{
		boolean DashedLanguageCodeInZip 
		= context.getBooleanSilently(SHOW_USERNAME_IN_EDITOR, true);
		return DashedLanguageCodeInZip;
	}
	
	/**
	 * The stored text must be an exact XchangeVersionEnum constant name. An unset key gives
	 * VERSION_1, and any other text makes valueOf throw IllegalArgumentException to the caller.
	 */
	public XchangeVersionEnum getXchangeVersion()
	{
		String versionStr = 
				context.getStringSilently(XCHANGE_VERSION, XchangeVersionEnum.VERSION_1.toString());
		XchangeVersionEnum version = XchangeVersionEnum.valueOf(versionStr);
		return version;
	}
	
	public boolean shouldSendWatchersToSubcontractor()
	{
		boolean sendWatchersToSubcontractor = 
				context.getBooleanSilently(SEND_WATCHERS_TO_SUBCONTRACTOR, false);
		return sendWatchersToSubcontractor;
	}
	
	/**
	 * The regex swallows whitespace around commas, so "docx , xml" gives {docx, xml}. Leading and
	 * trailing whitespace of the whole value is not removed, and an unset key gives a set holding
	 * one empty string.
	 */
	public Set<String> showStartEndTagsForExtensions()
	{
		String shhowStartEndTagsForString = 
				context.getStringSilently(SHOW_START_END_TAGS_FOR, "");
		String[] split = shhowStartEndTagsForString.split("\\s*,\\s*");
        return Sets.newHashSet(split);
	}
	
	/**
	 * Uses the same regex split as the start/end tags set above: "idml, xml" gives {idml, xml},
	 * and an unset key gives a set holding only "".
	 */
	public Set<String> notGroupingInlinesForExtensions()
	{
		String noGroupInlinesExts = 
				context.getStringSilently(NO_GROUP_INLINES_EXTENSIONS, "");
		String[] split = noGroupInlinesExts.split("\\s*,\\s*");
		return Sets.newHashSet(split);
	}
	
	/**
	 * The key is an inline literal read through the two-argument getBoolean rather than the
	 * Silently variant; the default passed is false.
	 */
	public boolean useInvalidTargetDuringFileProcessing()
	{
		boolean useInvalidTarget = context.getBoolean("use-invalid-target-during-file-processing", false);
		return useInvalidTarget;
	}
	
	/**
	 * Defaults to GROUPING and returns NO_GROUPING only when the extension appears in the list.
	 * Whitespace around commas is tolerated, so with "docx,xml" or "docx, xml" the extension
	 * "xml" matches. A null extension always yields GROUPING.
	 */
	public GroupInlinesEnum getGroupingInlinesDecision(String extension)
	{
		GroupInlinesEnum groupInlinesDecision = GroupInlinesEnum.GROUPING;
		String noGroupInlinesExts = context.getStringSilently(NO_GROUP_INLINES_EXTENSIONS, null);
		if (!TextUtils.isEmpty(noGroupInlinesExts))
		{
			List<String> noGroupInlinesExtList = Arrays.asList(noGroupInlinesExts.split("\\s*,\\s*"));
			if (extension != null && noGroupInlinesExtList.contains(extension))
			{
				groupInlinesDecision = GroupInlinesEnum.NO_GROUPING;
			}			
		}
		return groupInlinesDecision;
	}
	
	/**
	 * Returns the inverse of listing: true (hide) unless the extension is listed. Here whitespace
	 * around commas is tolerated, so with "docx , html" the extension "html" returns false. A null
	 * extension or an unset key always returns true.
	 */
	public boolean getHideStartEndTagDecision(String extension)
	{
		boolean hideStartEndTag = true;
		String showStartEndTagsForString = 
				context.getStringSilently(SHOW_START_END_TAGS_FOR, "");
		if (!TextUtils.isEmpty(showStartEndTagsForString))
		{
			String [] extensions = showStartEndTagsForString.split("\\s*,\\s*");
			List<String> extensionsList = Arrays.asList(extensions);
			if (extension != null && extensionsList.contains(extension))
			{
				hideStartEndTag = false;
			}
		}
        return hideStartEndTag;
	}
	
	/**
	 * Defaults to true, so comments are moved out of paragraphs unless the key disables it.
	 */
	public boolean isMoveCommentsOutOfParagraph()
	{
		boolean moveCommentsOutOfParagraph = 
				context.getBooleanSilently(MOVE_COMMENTS_OUT_OF_PARAGRAPH, true);
		return moveCommentsOutOfParagraph;
	}
	
	public boolean getKeepLetterCommanLetter()
	{
		boolean sendWatchersToSubcontractor = 
				context.getBooleanSilently(KEEP_LETTER_COMMA_LETTER, false);
		return sendWatchersToSubcontractor;
	}
	
	/**
	 * Parses the configured JSON into the lemmatizer transfer object through a Gson TypeToken, and
	 * returns null without parsing when the key is unset.
	 */
	public ZyngaLemmatizerConfigTO getZengaLemmatizerConfigTO()
	{
		String jsonedConfig = context.getStringSilently(ZYNGA_LEMMATIZER_CONFIGURATION, null); 
		ZyngaLemmatizerConfigTO result = null;
		if (jsonedConfig != null)
		{
			result = JsonUtils.fromJson(jsonedConfig, new TypeToken<ZyngaLemmatizerConfigTO>() {}.getType());
		}
		return result;
	}
	
	public boolean isLicenceAlreadyUsedInSubcontractorSilently()
	{
		boolean alreadyUsed = 
				context.getBooleanSilently(IS_LICENCE_ALREADY_USED_IN_SUBCONTRACTOR, false);
		return alreadyUsed;
	}

	/**
	 * Returns the raw customers string, or null when unset; any splitting is left to the caller.
	 */
	public String findTmTermConcHaxCustomersStr()
	{
		String haxCustomersStr = 
				context.getStringSilently(TM_TERM_CONC_HAX_CUSTOMERS, null);
		return haxCustomersStr;
	}
	
	public String findTmTermConcHaxClient()
	{
		String tmHaxLink = 
				context.getStringSilently(TM_TERM_CONC_HAX_CLIENT, null);
		return tmHaxLink;
	}
	
	public boolean isTmtermConcHaxMaster()
	{
		boolean tmHaxMaster = 
				context.getBooleanSilently(TM_TERM_CONC_HAX_MASTER_CLIENT, false);
		return tmHaxMaster;
	}
	
	/**
	 * Reads the obsolete tm-hax-dbname key through getString rather than getStringSilently, with
	 * null as the default.
	 */
	public String findTmDbName()
	{
		String tmHaxLink = 
				context.getString(TM_HAX_DBNAME, null);
		return tmHaxLink;
	}
	
	/**
	 * Same lookup pattern as findTmDbName, applied to the obsolete term database name key.
	 */
	public String findTermDbName()
	{
		String tmHaxLink = 
				context.getString(TERM_HAX_DBNAME, null);
		return tmHaxLink;
	}
		
	// obsolete
	public String getTMHaxLinkSilently()
	{
		String tmHaxLink = 
				context.getStringSilently(TM_HAX_LINK, null);
		return tmHaxLink;
	}
	
	// obsolete
	public String getTermHaxLinkSilently()
	{
		String tmHaxLink = 
				context.getStringSilently(TERM_HAX_LINK, null);
		return tmHaxLink;
	}

	/**
	 * The key is an inline literal rather than a constant, and the default is false.
	 */
	public boolean allowUnsafeCommentsFromImport()
	{
		boolean allowUnsafeComments 
			= context.getBooleanSilently("allow-unsafe-comments",false);
		return allowUnsafeComments;
	}

	/**
	 * Defaults to true, so non-XML inlines are kept during TMX import unless the key turns this
	 * off.
	 */
	public boolean keepNonXmlInlines()
	{
		boolean keepNonXmlInlines 
			= context.getBooleanSilently(TMX_IMPORT_KEEP_NON_XML_INLINES, true);
		return keepNonXmlInlines;
	}

	/**
	 * Splits on commas, trims, and drops blank entries, so "a, ,b" gives [a, b] and an unset key
	 * gives an empty list. The empty-list case is what differs from the disabled-ICE language list
	 * above.
	 */
	public List<String> getWsMethodsWithDisabledMtomResponse()
	{
		List<String> result = Lists.newArrayList();
		
		String languages = context.getStringSilently(WS_METHODS_MTOM_RESPONSE_DISABLED, "");
		
		String[] disabledArray = languages.split(",");
		for (String disabledLanguage : disabledArray)
		{
			String methodName = disabledLanguage.trim();
			if (!methodName.isEmpty())
			{
				result.add(methodName);
			}
		}
		
		return result;
	}
	
	public int getWsMethodsResponseBufferSize()
	{
		// 5000000 is used when the key is absent; the value is returned unchanged with no range
		// check.
		int bufferSize = context.getIntegerSilently(WS_METHODS_RESPONSE_BUFFER_SIZE, 5000000);
		
		return bufferSize;
	}
	
	public String getWsStatisticsProvider() {
		String wsStatisticsProvider = context.getStringSilently(WS_STATISTICS_PROVIDER, "");
		return wsStatisticsProvider;
	}
	
	public boolean isDisableBingMTFeedback() {
		boolean disableBingMTFeedback = context.getBooleanSilently(DISABLE_BING_MT_FEEDBACK, false);
		return disableBingMTFeedback;
	}
	
	public String getCheckProjectCompletionSettings() {
		String settings = context.getStringSilently(CHECK_PROJECT_COMPLETION_SETTINGS, null);
		return settings;
	}
	
	public boolean isYamlConvertNbspToSpace() {
		boolean convertNbspToSpace = context.getBooleanSilently(YAML_CONVERT_NBSP_TO_SPACE, false);
		return convertNbspToSpace;
	}

	/**
	 * Master switch for duplicate handling, off by default. The refinements below that use context
	 * and inlines default to on, so turning this switch on alone enables both.
	 */
	public boolean isDuplicateHandlingEnabled() {
		boolean duplicateHandling = context.getBooleanSilently("duplicate-handling", false);
		return duplicateHandling;
	}
	
	public boolean isDuplicatesHandlingEnforcingSameTags() {
		boolean enforcingSameTags = context.getBooleanSilently("enforcing-samge-tags", false);
		return enforcingSameTags;
	}
	
	public boolean isDuplicatesHandlingUsingContext() {
		boolean usingContext = context.getBooleanSilently("using-context-for-duplicates", true);
		return usingContext;
	}
	
	public boolean isDuplicatesHandlingUsingInlines() {
		boolean usingInlines = context.getBooleanSilently("using-inlines-for-duplicates", true);
		return usingInlines;
	}
	
	public boolean getAllowDuplicateInlinesInEditor() {
		boolean duplicateInlinesInEditor = context.getBooleanSilently("duplicate-inlines-in-editor", false);
		return duplicateInlinesInEditor;
	}

	/**
	 * Pairs a user name with a link, each read separately, so either element of the tuple may be
	 * null on its own and callers must check both.
	 */
	public Tuple<String, String> getMedtronicsQaConfiguration() {
		String userName = context.getStringSilently("medtronics-qa-user-name", null);
		String link = context.getStringSilently("medtronics-qa-link", null);
		return new Tuple<String, String>(userName, link);
	}

	/**
	 * Parses "element=attr1,attr2;element2=attr3" into a map from element to attribute list. With
	 * no key set, the built-in default gives {state-qualifier=[x-alphanum, x-numeric, x-measure,
	 * x-punctuation]}. If an element name repeats, the later entry replaces the earlier one in the
	 * HashMap.
	 */
	public Map<String, List<String>> getDefaultMapOfForbiddenAttributesForMachineTranslation() {
		
		String value = null;
		
		Map<String, List<String>> elementToValue = Maps.newHashMap();
		value = context.getStringSilently("machine-translation/asia-online-default-filter", "state-qualifier=x-alphanum,x-numeric,x-measure,x-punctuation");
		
		String[] elements = value.split(";");
		
		for (String element : elements) {
			String[] elementArray = element.split("=");
			
			String elementValue = elementArray[0];
			String elementAttributes = elementArray[1];
			String[] attributes = elementAttributes.split(",");
			
			// Arrays.asList gives a fixed-size list backed by the split array, so callers cannot
			// add to or remove from these attribute lists.
			elementToValue.put(elementValue, Arrays.asList(attributes));
		}
		
		return elementToValue;
	}
	
	public String getLetsMtConfigJson() {
		return context.getStringSilently("letsmt-config", null);
	}
	
	public int getMachineTranslationFuzzyMatchThreshold() {
		// A threshold of 0 is used when the key is absent.
		Integer fuzzyThreshold = context.getIntegerSilently("machine-translation/asia-online-fuzzy-match-threshold", 0);
		return fuzzyThreshold;
	}

	public int getMachineTranslationFuzzyRepetitionThreshold() {
		Integer fuzzyThreshold = context.getIntegerSilently("machine-translation/asia-online-fuzzy-repetition-threshold", 0);
		return fuzzyThreshold;
	}

	public boolean isMachineTranslationDiscardingFuzzies() {
		boolean discard = context.getBooleanSilently("machine-translation/asia-online-discarding-fuzzies", false);
		return discard;
	}

	/**
	 * Returns null, not an empty list, when the key is unset or empty. Otherwise it splits on
	 * semicolons without trimming, so "s1;s2" gives [s1, s2]. The list is fixed-size because it
	 * comes from Arrays.asList.
	 */
	public List<String> getAllowedServersForLSPConnection() {
		List<String> servers = null;
		String allowedServersStr = context.getStringSilently(ALLOW_LSP_CONNECTION_TO_SERVERS, null);
		if (TextUtils.isNotEmpty(allowedServersStr)) {
			servers = Arrays.asList(allowedServersStr.split(";"));
		}
		return servers;
	}
	
	public boolean useMatchesAsModificationDate() {
		boolean useMatchesAsModificationDate = context.getBooleanSilently("use-matches-as-modification-date", false);
		return useMatchesAsModificationDate;
	}
	
	public UpdateStateQualifierAutomaticallyEnum getUpdateStateQualifierEnum() {
		// ALWAYS is passed as the default text, and the enum's own getValueForString turns the
		// string into a constant.
		String strValueOfUpdateStateQualifierEnum = context.getStringSilently("update-state-qualifier-automatically", "ALWAYS");
		UpdateStateQualifierAutomaticallyEnum updateStateQualifierAutomatically = UpdateStateQualifierAutomaticallyEnum.getValueForString(strValueOfUpdateStateQualifierEnum);
		return updateStateQualifierAutomatically;
	}

	/**
	 * Returned configuration should not be modified! These are just default values.
	 * @return Antena House configuration configured in context file, null if the uri is invalid.
	 */
	public AntenaHouseMiddlemanConfiguration getAntenaHouseConfigurationSilently() {
		// Wraps the throwing builder below: a malformed URI is logged in full and produces null.
		// Only URISyntaxException is caught; any other exception reaches the caller.
		AntenaHouseMiddlemanConfiguration antenaHouseConfiguration = null;
		try {
			antenaHouseConfiguration = getAntenaHouseConfiguration();
		} catch (URISyntaxException e) {
			logger.errorFull("Cannot produce Antenna House Configuration", e);
		}

		return antenaHouseConfiguration;
	}

	/**
	 * Returned configuration should not be modified! These are just default values.
	 * @return Antena House configuration configured in context file.
	 */
	public AntenaHouseMiddlemanConfiguration getAntenaHouseConfiguration() throws URISyntaxException {
		String refFileName = context.getStringSilently(ANTENA_HOUSE_MIDDLEMAN_CONFIGURATION_REF_FILE_NAME, null);
		String uri = context.getStringSilently(ANTENA_HOUSE_MIDDLEMAN_CONFIGURATION_URI, null);
		String failedPdf = context.getStringSilently(ANTENA_HOUSE_FAILED_PDF, null);
		
		// An unset uri yields a null URI without error. A value such as "a b" contains an illegal
		// space, so new URI throws URISyntaxException.
		URI antenaUri = uri != null ? new URI(uri) : null;
		
		// A fresh configuration object is built on every call from whatever the three subkeys hold
		// at that moment; missing subkeys stay null.
		AntenaHouseMiddlemanConfiguration antenaHouseMiddlemanConfiguration = new AntenaHouseMiddlemanConfiguration(refFileName, antenaUri, failedPdf);
		return antenaHouseMiddlemanConfiguration;
	}
	
	public boolean isSegmentPixelLengthCalculationEnabled()
	{
		boolean isSegmentPixelLengthCalculationEnabled = context.getBooleanSilently("segment-pixel-length-calculation", false);
		return isSegmentPixelLengthCalculationEnabled;
	}
	
	public String getAllRoundServiceExportProperties()
	{
		String properties = context.getStringSilently(ALLROUND_SERVICE_ESTIMATES_EXPORT, "");
		return properties;
	}
	
	public boolean isWordAttachedToExcelZip()
	{
		boolean wordAttchedToExcelZipFile = context.getBooleanSilently("attach-word-file-to-excel-zip", false);
		return wordAttchedToExcelZipFile;
	}
	
	public int getKantanBatchSize()
	{
		// A batch size of 0 is returned when the key is absent.
		int kantanBatchSize = context.getIntegerSilently("kantan-batch-size", 0);
		return kantanBatchSize;
	}
	
	public boolean omitSubcontractorEditableICEMatchesDecision()
	{
		boolean omit = context.getBooleanSilently("omit-sub-editable-ice-matches-decision", false);
		return omit;
	}
	
	public boolean shouldSendOnlyLastWorkflowEmail()
	{
		boolean omit = context.getBooleanSilently(TRUTH_VIA_THE_LAST_WORKFLOW_EMAIL, false);
		return omit;
	}
	
	/**
	 * The key and the default both come from the caller, so this one getter serves any mail switch
	 * whose path the caller knows.
	 */
	public boolean isMailActive(String confPath, boolean fallback)
	{
		boolean active = context.getBooleanSilently(confPath, fallback);
		return active;
	}
	
	/**
	 * Returns null when unset or empty. The special value "-" gives an empty, mutable list so the
	 * default extensions apply. Anything else is split on commas without trimming: "docx,xlsx"
	 * gives a fixed-size [docx, xlsx].
	 */
	public List<String> getTargetMarkersExtensions() {
		List<String> extensions = null;
		String extensionsStr = context.getStringSilently("target-markers-extensions", null);
		if (TextUtils.isNotEmpty(extensionsStr)) {
			if (extensionsStr.equalsIgnoreCase("-")) {
				// we would like to let user set extensions to default configuration so we create empty list of extensions
				extensions = Lists.newArrayList();
			} else {
				extensions = Arrays.asList(extensionsStr.split(","));
			}
		}
		return extensions;
	}
	
	public Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> getTargetMarkersXliffDocStatusColours() {
		String colouringMapStr = context.getStringSilently("target-markers-xliff-doc-status-colours", null);
		// Parsing is left to PmPublicContextHelper.getTargetMarkersColours, which receives null
		// when the key is unset and so decides the unset result itself.
		Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap = PmPublicContextHelper.getTargetMarkersColours(colouringMapStr);
		return colouringMap;
	}

	public Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> getTargetMarkersMatchRateColours() {
		String colouringMapStr = context.getStringSilently("target-markers-match-rate-colours", null);
		// Same delegation as the doc-status colours, but read from the match-rate colours key.
		Map<TargetMarkersTypeEnum, TargetMarkersStyleTO> colouringMap = PmPublicContextHelper.getTargetMarkersColours(colouringMapStr);
		return colouringMap;
	}
	
	public boolean isComplexSearchEnabled() {
		boolean isComplexSearchEnabled = context.getBooleanSilently(COMPLEX_SEARCH_ENABLED, false);
		return isComplexSearchEnabled;
	}
	
	public boolean isSearchByProjectRefIdAllowed() {
		boolean allowSearchByProjectRef = context.getBooleanSilently(ALLOW_SEARCH_BY_PROJECT_REF_ID, false);
		return allowSearchByProjectRef;
	}
	
	public boolean isSearchByRegularExpressionsAllowed() {
		boolean allowSearchByProjectRef = context.getBooleanSilently(ALLOW_TM_MANAGER_REGULAR_EXPRESSIONS, false);
		return allowSearchByProjectRef;
	}
	
	public boolean isAutocompleteOffForLoginPagePassword() {
		boolean allowSearchByProjectRef = context.getBooleanSilently(AUTOCOMPLETE_OFF_LOGIN_PAGE_PASSWORD, false);
		return allowSearchByProjectRef;
	}
	
	public PreviousDocumentInformatorKeysEnum getKeysToProcessForPreviousVersion() {
		// ALL_BUT_SHA is used twice: as the default text when the key is absent and as the
		// fallback constant handed to EnumUtilities.getEnum when the text is given.
		String keysToProcessStr = context.getStringSilently("keys-to-process-for-continuous-project", "ALL_BUT_SHA");
		PreviousDocumentInformatorKeysEnum keyToProcess = EnumUtilities.getEnum(PreviousDocumentInformatorKeysEnum.class, PreviousDocumentInformatorKeysEnum.ALL_BUT_SHA, keysToProcessStr);
		return keyToProcess;
	}
	
	public PreviousDocumentStateQualifierEnum getPreviousDocumentStateQualifierActionEnum() {
		// UPDATE_TO_EXACT_IF_TRANSLATED serves both as the default text and as the fallback
		// constant passed to EnumUtilities.getEnum.
		String previousDocumentActionStr = context.getStringSilently("previous-document-statue-qualifier-action", "UPDATE_TO_EXACT_IF_TRANSLATED");
		PreviousDocumentStateQualifierEnum previousDocumentAction = EnumUtilities.getEnum(PreviousDocumentStateQualifierEnum.class, PreviousDocumentStateQualifierEnum.UPDATE_TO_EXACT_IF_TRANSLATED, previousDocumentActionStr);
		return previousDocumentAction;
	}
	
	public String getPMLoginPageTemplateName() {
		String templateName = context.getStringSilently("pm-login-page-template", null);
		return templateName;
	}
	
	
	public boolean isProjectEditorFilesLimitDisabled() {
		boolean disabled = context.getBooleanSilently(PROJECT_EDITOR_FILES_LIMIT_DISABLED, false);
		return disabled;
	}
	
	/**
	 * @return raw value of the property, empty when not set.
	 * Format of strings in value in file is the following 
	 * 'file-extension' = comma separated language code list
	 * for example docx = de-DE,en-uk,en-US
	 */
	public String getEstimatesGenerate() {
		String estimatesGenerate = context.getStringSilently(ESTIMATES_GENERATE,"");
		return estimatesGenerate;
	}
	
	public boolean getDecorateIceLevereageWithTerms() {
		// Defaults to true, so ICE leverage is decorated with terms unless the key turns it off.
		boolean shoudDecorateIceLeverege = context.getBooleanSilently(DECORATE_ICE_WITH_TERMS, true);
		return shoudDecorateIceLeverege;
	}
	
	public String getWriteAnalysisMtMatchesToTargetDecision() {
		// Returned as raw text with "NO" as the default; no enum conversion or case handling
		// happens here.
		String decision = context.getStringSilently(WRITE_ANALYSIS_MT_MATCHES_TO_TARGET, "NO");
		return decision;

	}
	
	public boolean isUseUKNumberFormatInMetrics() {
		// Defaults to true, so UK number formatting is used in metrics unless the key disables it.
		boolean isUseUKNumberFormatInMetrics = context.getBooleanSilently(USE_UK_NUMBER_FORMAT_IN_METRICS, true);
		return isUseUKNumberFormatInMetrics;
	}
	
	/**
	 * 
	 * @param connectionDetailsClass class of objects to convert
	 * @param connectionDetailsEntry property name to fetch
	 * @return object parsed from the json of the property, null if it failed to parse
	 */
	public <T> T getAdobeServerConnectionDetails(Class<T> connectionDetailsClass, String connectionDetailsEntry) {
		// The property name comes from the caller, so one method serves several connection
		// entries. An unset key is read as an empty string.
		T result = null;

		String adobeServetConnectionJson = context.getStringSilently(connectionDetailsEntry, "");
		try {
			// The text goes through TextUtils.convertBackslashesToSlashes before parsing. Any
			// exception from that step or from JsonUtils.fromJson is logged with the key name and
			// leaves the result null.
			String escapedConnectionJson = TextUtils.convertBackslashesToSlashes(adobeServetConnectionJson);
			result = JsonUtils.fromJson(escapedConnectionJson, connectionDetailsClass);
		}catch(Exception e) {
			logger.error("Incorrect JSON in " + connectionDetailsEntry, e);
		}
		return result;
	}

	public String getProjectArchivesAesKey()
	{
		String result = context.getStringSilently(PROJECT_ARCHIVES_AES_KEY, null);
		return result;
	}

	public boolean getLqaReportExcludeRepetitionsFromWordCount()
	{
		boolean lqaReportExcludeRepetitionsFromWordCount = context.getBooleanSilently("lqa-report-exclude-repetitions-from-word-count", false);
		return lqaReportExcludeRepetitionsFromWordCount;
	}

	public String getAutoConversionOption() {
		String autoCharactersConversion = context.getStringSilently(AUTO_CONVERSION,null);
		return autoCharactersConversion;
	}
	
	public boolean getStatistcsWithOutRepeatSegments() {
		boolean result = context.getBooleanSilently(PROJECT_STATISTICS_WITHOUT_REPEAT_SEGMENTS, false);
		return result;
	}
	
	public AllowEmptyTargetsEnum getAllowEmptyTargets() {
		// Upper-casing before valueOf accepts "no" or "No" as NO. Text that matches no constant is
		// logged as a warning, and NO stays the result, as it is when the key is absent.
		String resultFromContext = context.getStringSilently(ALLOW_EMPTY_TARGET,AllowEmptyTargetsEnum.NO.name());
		AllowEmptyTargetsEnum result = AllowEmptyTargetsEnum.NO;
		try {
			result = AllowEmptyTargetsEnum.valueOf(resultFromContext.toUpperCase());
		} catch (Exception e) {
			logger.warn("Wrong value in client properties allow-empty-targets" + resultFromContext, e);
		}
		return result;
	}
	
	public boolean getEmptyTargetWarning() {
		boolean emptyTargetWarningFromContext = context.getBooleanSilently(EMPTY_TARGET_WARNING,false);
		return emptyTargetWarningFromContext;
	}
	
	public RenderTimesEnum getRenderTimesType() {
		// Same pattern as allow-empty-targets: the value is matched without regard to case, and
		// DO_NOT_RENDER is both the default and the result for unknown text, with a warning
		// logged.
		String resultFromContext = context.getStringSilently(RENDER_TIMES_TYPE,RenderTimesEnum.DO_NOT_RENDER.name());
		RenderTimesEnum result = RenderTimesEnum.DO_NOT_RENDER;
		try {
			result = RenderTimesEnum.valueOf(resultFromContext.toUpperCase());
		} catch (Exception e) {
			logger.warn("Wrong value in client properties render-times-type " + resultFromContext, e);
		}
		return result;
	}
	
	public String getBingProxyHost() {
		String resultFromContext = context.getStringSilently(BING_PROXY_HOST,"");
		return resultFromContext;
	}
	
	public Integer getBingProxyPort(){
		// A port of 0 is returned when the key is absent; the value is not checked against the
		// valid port range.
		Integer resultFromContext = context.getIntegerSilently(BING_PROXY_PORT,0);
		return resultFromContext;
	}
	
	public String getBingProxyUsername(){
		String resultFromContext = context.getStringSilently(BING_PROXY_USERNAME,"");
		return resultFromContext;
	}
	
	public String getBingProxyPassword(){
		String resultFromContext = context.getStringSilently(BING_PROXY_PASSWORD, "");
		return resultFromContext;
	}

	@SuppressWarnings("unused")
	public boolean isPMPassValidationDisabled() {
		boolean pmPassVerificationDisabled = context.getBooleanSilently(DISABLE_PM_PASS_VALIDATION, false);
		return pmPassVerificationDisabled;
	}
	
	@SuppressWarnings("unused")
	public boolean isPreciseLanguageCodesForWorkflowAssignment() {
		boolean pmPassVerificationDisabled = context.getBooleanSilently(PRECISE_LANGUAGE_CODES_FOR_WORKFLOW_ASSIGNMENT, false);
		return pmPassVerificationDisabled;
	}
	
	public String getAnalysisFinishedCallback() {
		String analysisFinishedCallback = context.getStringSilently(ANALYSIS_FINISHED_CALLBACK, "");
		return analysisFinishedCallback;
	}
	
	public String getWorkflowTransitionFinishedCallback() {
		String workflowTransitionCallback = context.getStringSilently(WORKFLOW_TRANSITION_CALLBACK, "");
		return workflowTransitionCallback;
	}
	
	public ProjectCallbackCustomersConfiguration getCustomersConfigurationCallback() {
		ProjectCallbackCustomersConfiguration customersConfigurationCallback = null;
		// Parses the JSON with a new Gson instance only when the text is non-empty; an unset key
		// returns null without parsing.
		String customersConfigurationCallbackStr = context.getStringSilently(CUSTOMERS_CONFIGURATION_CALLBACK, "");
		if (!TextUtils.isEmpty(customersConfigurationCallbackStr)) {
			Gson gson = new Gson();
			customersConfigurationCallback = gson.fromJson(customersConfigurationCallbackStr, ProjectCallbackCustomersConfiguration.class);
		}
		return customersConfigurationCallback;
	}

	/**
	 * Like the next four switches (HTML editor, time tracking, custom fields, version 9 features),
	 * this one defaults to true, so a missing key leaves the feature on.
	 */
	public boolean isPreTranslationActive() {
		boolean preTranslationActive = context.getBooleanSilently(PRE_TRANSLATION_ACTIVE, true);
		return preTranslationActive;
	}

	public boolean isHtmlEditorAllowed() {
		boolean htmlEditorAllowed = context.getBooleanSilently(HTML_EDITOR_ALLOWED, true);
		return htmlEditorAllowed;
	}

	public boolean isTimeTrackingActive() {
		boolean timeTrackingActive = context.getBooleanSilently(TIME_TRACKING_ACTIVE, true);
		return timeTrackingActive;
	}
	
	public boolean isCustomfieldActive() {
		boolean customFieldActive = context.getBooleanSilently(CUSTOMFIELD_ACTIVE, true);
		return customFieldActive;
	}
	
	public boolean isVersion9FeaturesEnabled() {
		boolean active = context.getBooleanSilently(VERSION9_FEATURES_ACTIVE, true);
		return active;
	}
	
	public boolean isProjectEditorLimitedPMsAvailable() {
		boolean active = context.getBooleanSilently(PROJECT_EDITOR_LIMITED_PMS_AVAILABLE, false);
		return active;
	}
	
	public boolean isLicenseUsageActive() {
		boolean show = context.getBooleanSilently(LICENSE_USAGE_ACTIVE, false);
		return show;
	}
	
	/**
	 * Returns true only when the customer id occurs in the configured list. Example: with "7,
	 * 42,9" the split gives [7, 42, 9], so customer 42 returns true and 4 returns false. A null id
	 * or an unset key always returns false.
	 */
	public boolean getMtMatchesAsDoneDecision(Long customerId) {
		boolean result = false;
		String customerIdsString = context.getStringSilently(MT_MATCHES_AS_DONE_FOR_CUSTOMERS, "");
		if (!TextUtils.isEmpty(customerIdsString) && customerId != null) {
			String requestedCustomerIdStr = String.valueOf(customerId);
			String [] customers = customerIdsString.split("\\s*,\\s*");
			result = Arrays.stream(customers).anyMatch(customerIdStr -> requestedCustomerIdStr.equals(customerIdStr));
		}
		return result;
	}
	
	public Boolean isLdapActiveSilently() {
		Boolean isActive = null;
		String isActiveString = context.getStringSilently(ACTIVE, null);
		// Keeps three states: null when the key is absent; otherwise Boolean.valueOf gives true
		// only for "true" in any letter case, and every other text gives false.
		isActive = isActiveString == null ? null : Boolean.valueOf(isActiveString);
		return isActive;
	}

	/**
	 * @return json with information needed to configure LDAP client. 
	 * If it returns empty string then LDAP client should use default values.
	 */
	public String getLdapClientConfiguration() {
		String ldapConfigJson = context.getStringSilently(LDAP_CONFIG, "");
		return ldapConfigJson;
	}

	/**
	 * Parses "name1=value1;name2=value2" into a map. An unset key gives an empty map. A repeated
	 * name keeps its last value.
	 */
	public Map<String, String> getPortalRegistrationDefaults() {
		Map<String, String> props = Maps.newHashMap();
		String defaultStr = context.getStringSilently(PORTAL_REGISTRATION_DEFAULTS, null);
		if (defaultStr != null) {
			String[] propsPairs = defaultStr.split(";");
			if (propsPairs != null) {
				for (String propsPair : propsPairs) {
					// A pair counts only when splitting on "=" gives exactly two parts. "a=" gives
					// [a] and "a=1=2" gives three parts, so both are logged as a warning and
					// skipped. An empty segment between semicolons is also skipped this way.
					String[] propsPairValue = propsPair.split("=");
					if (propsPairValue.length == 2) {
						String propName = propsPairValue[0];
						String propValue = propsPairValue[1];
						props.put(propName, propValue);
					} else {
						logger.warn("portal-registration-defaults has wrong value:" + defaultStr + "--->" + Arrays.toString(propsPairValue));
					}
				}
			}
		}

		return props;
	}

	public boolean shouldCreateCustomerPMs() {
		boolean show = context.getBooleanSilently(PORTAL_REGISTRATION_CREATE_CUSTOMER_PMS, false);
		return show;
	}

	public UsedTermsAction getUsedTermsAction() {
		// Returns null both when the key is unset and when the text is not an exact
		// UsedTermsAction name; in the second case a warning is logged first.
		String usedTermsActionStr = context.getStringSilently(USED_TERMS_ACTION, null);
		UsedTermsAction usedTermsAction = null;
		try {
			usedTermsAction = usedTermsActionStr != null ? UsedTermsAction.valueOf(usedTermsActionStr) : null;
		} catch (Exception e) {
			logger.warn("Wrong value for used-terms-action");
		}
		
		return usedTermsAction;
	}

	public boolean shouldDisableValidationOnActivateProject() {
		boolean result = context.getBooleanSilently(DISABLE_VALIDATION_ON_ACTIVATE_PROJECT, false);
		return result;
	}
	
	public int getFuzzyLookupLuceneMaxResults() {
		// At most 50 results when the key is absent.
		int maxResults = context.getIntegerSilently(FUZZY_LOOKUP_LUCENE_MAX_RESULTS, 50);
		return maxResults;
	}
	
	public boolean getCanSearchByAllCustomers() {
		boolean canSearch = context.getBooleanSilently(CAN_SEARCH_BY_ALL_CUSTOMERS, true);
		return canSearch;
	}

	public boolean isForceAllowPreviewFiles() {
		boolean result = context.getBooleanSilently(FORCE_ALLOW_PREVIEW_FILES, false);
		return result;
	}

	public int getTmManagerDocumentsLimit() {
		// A limit of 50000 documents is used when the key is absent.
		int maxResults = context.getIntegerSilently(TM_MANAGER_DOCUMENTS_LIMIT, 50000);
		return maxResults;
	}
	
	public boolean isUseBCP47LanguageCodeFormat(){
		boolean result = context.getBooleanSilently(USE_BCP47_LANGUAGE_CODE_FORMAT, false);
		return result;
	}
	
	public boolean isUseLuceneRestriction(){
		// Defaults to true, so the restriction applies unless the key disables it.
		boolean result = context.getBooleanSilently(USE_LUCENE_RESTRICTION, true);
		return result;
	}
	
	public Integer getLuceneMaxLentgthTerm() {
		Integer result = context.getIntegerSilently(LUCENE_MAX_LENGTH_TERM, 50);
		return result;
	}
	
	/**
	 * Combines the restriction flag (default true) and the maximum term length (default 50) from
	 * the two getters above into one options object. Each call reads both keys afresh.
	 */
	public TermLuceneOptions getTermLuceneOptions() {
		boolean useLuceneRestriction = isUseLuceneRestriction();
		Integer maxLength = getLuceneMaxLentgthTerm();
		TermLuceneOptions options = new TermLuceneOptions(useLuceneRestriction, maxLength);
		return options;
	}
	
	public int getChatUploadedFileSizeLimit(){ 
		// A limit of 0 is used when the key is absent.
		int result = context.getIntegerSilently("chat-uploaded-file-size-limit",0);
		return result;
	}
	
	/**
	 * Whether the tokenizer should be restricted to one ideogram
	 * one token. 
	 * @return boolean uses one ideogram CJK tokenizer
	 */
	@Deprecated
	public boolean isUseLuceneOneIdeogramTokenizer() {
		boolean result = context.getBooleanSilently(LUCENE_ONE_IDEOGRAM_CJK_TOKENIZER, false);
		return result;
	}

	public boolean isUseOptimisedDbMatching() {
		boolean result = context.getBooleanSilently(USE_OPTIMIZED_DB_MATCHING, false);
		return result;
	}
	
	public Integer getSearchSegmentsChangedWithinXMonths() {
		// Only positive values count: 6 returns 6, while 0, a negative number or an unset key
		// returns null, meaning no time limit.
		int value = context.getIntegerSilently(TM_SEARCH_SEGMENTS_CHANGED_WITHIN_X_MONTHS, 0);
		Integer result = value > 0 ? value : null;
		return result;
	}
	
	public Integer getApiPaginationPageSizeLimit() {
		// Same rule as the months setting: positive values are returned, and zero, negative or
		// unset values give null.
		int value = context.getIntegerSilently(API_PAGINATION_PAGE_SIZE_LIMIT, 0);
		Integer limit = value > 0 ? value : null;
		return limit;
	}
	
	public FileHistoryLimitTO getFileHistoryLimit() {
		// Built from three separate lookups in a fixed constructor order: minimum history, maximum
		// history, then maximum file size.
		FileHistoryLimitTO fileHistoryLimitTO = new FileHistoryLimitTO(getMinFileHistory(), getMaxFileHistory(), getMaxFileSizeLimit());
		return fileHistoryLimitTO;
	}

	public Integer getMinFileHistory() {
		// Uses getInteger rather than getIntegerSilently, with -1 as the default, here and in the
		// next two getters.
		Integer result = context.getInteger(MIN_FILE_HISTORY, -1);
		return result;
	}
	
	public Integer getMaxFileHistory() {
		Integer result = context.getInteger(MAX_FILE_HISTORY, -1);
		return result;
	}
	
	public Integer getMaxFileSizeLimit() {
		Integer result = context.getInteger(MAX_SIZE_FILE_LIMIT, -1);
		return result;
	}
	
	public boolean isAllowOfflineXliffWithTextFormatting() {
		boolean result = context.getBooleanSilently(ALLOW_OFFLINE_XLIFF_WITH_TEXT_FORMATTING, false);
		return result;
	}
	
	public boolean isCustomTemplate() {
		boolean result = context.getBooleanSilently(CUSTOM_TEMPLATES, false);
		return result;
	}
	
	public boolean isZipEncryptionOff() {
		boolean result = context.getBooleanSilently(ZIP_ENCRYPTION_OFF, false);
		return result;
	}
	
	public Integer getMaxContractorProjectForReport() {
		// 1000 projects are used when the key is absent.
		Integer result = context.getIntegerSilently(MAX_CONTRACTOR_PROJECT_FOR_REPORT, 1000);
		return result;
	}
	public boolean isHtmlEditorFindSegmentsOutsideViewport() {
		boolean result = context.getBooleanSilently(HTML_EDITOR_FIND_SEGMENTS_OUTSIDE_VIEWPORT, false);
		return result;
	}
	public boolean isUseLanguageToolGrammarChecker() {
		boolean result = context.getBooleanSilently(USE_LANGAUGE_TOOL_GRAMMAR_CHECKER, false);
		return result;
	}

	public boolean isEnableLspMetricStatisticsReport() {
		boolean result = context.getBooleanSilently(ENABLE_LSP_METRIC_STATISTICS_REPORT, false);
		return result;
	}
	
	public boolean isUseQuickTmxImport() {
		boolean result = context.getBooleanSilently(USE_QUICK_TMX_IMPORT, false);
		return result;
	}

	/**
	 * Returns null when the key is unset. Otherwise it parses the JSON and fills in defaults in
	 * order: the attribute name, then the state qualifier, then it checks the machine translation
	 * type. This order matters because each step reads values the earlier step may have set.
	 */
	public InOfflineXliffMachineTranslationConfigTO getInOfflineXliffMachineTranslationConfiguration() {
		InOfflineXliffMachineTranslationConfigTO result = null;

		String configurationJson = context.getStringSilently(IN_OFFLINE_XLIFF_MACHINE_TRANLSATION_CONFIG, null);
		if (configurationJson != null) {
			result = JsonUtils.fromJson(configurationJson, InOfflineXliffMachineTranslationConfigTO.class);
			
			// Defaults
			if (TextUtils.isEmpty(result.getAttributeName())) {
				result.setAttributeName("state-qualifier");
				result.setStateQualifier("mt-suggestion");
			}
			
			if (TextUtils.isEmpty(result.getStateQualifier())) {
				result.setStateQualifier("MT_SUGGESTION");
			}
			
			if (TextUtils.isEmpty(result.getMachineTranslationType())) {
				// The comparison is case-sensitive. Example: an empty attribute name sets the
				// qualifier to "mt-suggestion", which is not equal to "MT_SUGGESTION", so no
				// exception follows. A given attribute name with an empty qualifier and no type
				// ends here with NullPointerException.
				if ("MT_SUGGESTION".equals(result.getStateQualifier())) {
					throw new NullPointerException("machineTraslationType must be set in the in-offline-xliff-machine-translation-config json");
				}
			}
		}
		
		return result;
	}

	public boolean isArchiveWhenContinuousProject() {
		boolean result = context.getBooleanSilently(ARCHIVE_WHEN_CONTINUOUS_PROJECT, false);
		return result;
	}
	
	public EmailPoType getEmailPoType() {
		// Reads through the two-argument getString with SUBTRACTION's name as the default, and
		// passes SUBTRACTION again as the fallback constant to EnumUtilities.getEnum.
		String emailPoTypeStr = context.getString(EMAIL_PO_TYPE, EmailPoType.SUBTRACTION.name());
		EmailPoType emailPoType = EnumUtilities.getEnum(EmailPoType.class, EmailPoType.SUBTRACTION, emailPoTypeStr);
		return emailPoType;
	}
	
	public boolean isEditorFileNavigatorAvailable() {
		// Defaults to true, so the file navigator is available unless the key disables it.
		return context.getBooleanSilently(EDITOR_FILE_NAVIGATOR_AVAILABLE, true);
	}
	
	public boolean showXtmConnectTab() {
		return context.getBooleanSilently(SHOW_XTM_CONNECT, false);
	}
	
	public boolean isThrowExceptionOnFuzzyMatchingFaild() {
		return context.getBooleanSilently(THROW_EXCEPTION_ON_FUZZY_MATCHING_FAILD, false);
	}
	
	public boolean enableXtmWorkbench() {
		boolean enableXtmWorkbench = context.getBooleanSilently(ENABLE_XTM_WORKBENCH, false);
		return enableXtmWorkbench;
	}

	public String getExternalRepoconnectorServerAddress() {
		String externalRCServerAddress = context.getStringSilently(EXTERNAL_REPOCONNECTOR_SERVER_ADDRESS, "");
		return externalRCServerAddress;
	}
	
	public String getRigiAuthenticationData() {
		String rigiAuthData = context.getStringSilently("rigi-authentication-data", null);
		return rigiAuthData;
	}

	public String getTermWebUserIdentifier() {
		// Returned as raw text; when the key is absent the default is the USERNAME constant.
		String termWebUserIdentifier = context.getStringSilently(TERMWEB_USER_IDENTIFIER, TERMWEB_USER_IDENTIFIER_USERNAME);
		return termWebUserIdentifier;
	}

	public boolean isDecorateTargetTermsOnSaveAndBeforeQA() {
		boolean decorateTargetTermsOnSaveAndBeforeQA = context.getBooleanSilently(DECORATE_TARGET_TERMS_ON_SAVE_AND_BEFORE_QA, false);
		return decorateTargetTermsOnSaveAndBeforeQA;
	}

	/**
	 * Implements IIsUseWorldServerHashCodesOptionProvider, so callers that depend only on that
	 * interface get this flag, which defaults to false.
	 */
	@Override
	public boolean isUseWorldServerHashCodes() {
		boolean enableWorldServerHashCodes = context.getBooleanSilently(TM_ENABLE_WORLD_SERVER_HASH_CODES, false);
		return enableWorldServerHashCodes;
	}

	public boolean isEnableOneSidedIceMatching() {
		boolean enableOneSidedIceMatching = context.getBooleanSilently(TM_ENABLE_ONE_SIDE_ICE_MATCHING, false);
		return enableOneSidedIceMatching;
	}
	
	public boolean isEnableMultiprojectNotapprovedMatches() {
		boolean enableMultiprojectRecords = context.getBooleanSilently(TM_ENABLE_MULTIPROJECT_NOTAPPROVED_MATCHES, false);
		return enableMultiprojectRecords;
	}
	
	public boolean isValidateProjectNameOnUpdateProject() {
		// Defaults to true, so project names are validated on update unless the nested pm-api key
		// turns this off.
		boolean validateProjectNameOnUpdateProject = context.getBooleanSilently(VALIDATE_PROJECT_NAME_ON_UPDATE_PROJECT, true);
		return validateProjectNameOnUpdateProject;
	}

	public boolean shouldCheckUIResponseTimes() {
		boolean shouldCheckUIResponseTimes = context.getBooleanSilently(CHECK_UI_RESPONSE_TIMES, false);
		return shouldCheckUIResponseTimes;
	}

	public boolean isPOProjectCostsIncludeRates() {
		boolean result = context.getBooleanSilently(PO_PROJECT_COSTS_INCLUDE_RATES, false);
		return result;
	}
	
	/**
	 * Returns the raw cost-breakdown text, empty when unset; the method name differs from the key
	 * it reads.
	 */
	public String getAggregationLevel() {
		String aggregationLevel = context.getStringSilently(PO_PROJECT_COSTS_COST_BREAKDOWN, "");
		return aggregationLevel;
	}

	public boolean isLimitTermsDecorationToNounPhrasesForKorean() {
		boolean result = context.getBooleanSilently(LIMIT_TERMS_DECORATION_TO_NOUN_PHRASES_FOR_KOREAN, false);
		return result;
	}

	public boolean isCustomMetricsAndCustomFieldsReport() {
		boolean result = context.getBooleanSilently(CUSTOM_METRICS_AND_CUSTOM_FIELDS_REPORT, false);
		return result;
	}
	
	/** 
	 * @return configured default match type, BROAD_MATCH when the property is not set
	 */
	public String getConcordanceTmDefaultMatchType() {
		String concordanceTmDefaultMatchType = context.getStringSilently(CONCORDANCE_TM_DEFAULT_MATCH_TYPE, "BROAD_MATCH");
		return concordanceTmDefaultMatchType;
	}
}
