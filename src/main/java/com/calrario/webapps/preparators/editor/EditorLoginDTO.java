/*
 * Carries everything the editor needs to open one XLIFF document for a user. It extends LoginDTO's
 * authentication data with file and project identifiers, the workflow step, terminology, memory
 * and spellchecker settings, rights and display flags. Callers fill it through setters. validate()
 * then checks the inherited data plus the XLIFF file name and project name, and toXmlString()
 * renders a fixed subset of inherited and own values as XML. The can* methods derive editor
 * capabilities from the term and TM rights lists, while memory project names stay hidden unless a
 * flag is set and user preferences are created on first read.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.file.FileRelativeMap;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.segment.cssrules.CssRules;
import com.calrario.qa.qatest.QATestsSettings;
import com.calrario.tm.api.dto.taus.TausDataTO;
import com.calrario.tmapi.SourceFileTypeEnum;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webappcommon.urlrestriction.UserTermRights;
import com.calrario.webappcommon.urlrestriction.UserTmRights;
import com.calrario.webapps.preparators.WebappRequestOrigin;
import com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration;
import com.calrario.webapps.preparators.editor.v2.LQAEditorSettings;
import com.calrario.webapps.preparators.editor.v2.ReferenceMaterialFilesTO;
import com.calrario.xtmcommon.editorapi.MarkAsLockedMatchTypeEnum;
import com.calrario.xtmcommon.popovers.PopoverTO;
import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tmapi.SegmentLockRightEnum;

import java.util.List;
import java.util.Map;

/**
 * This object contains authorization information.
 */
public class EditorLoginDTO
		extends LoginDTO {

	private String applicationName;
	private String externalApplicationSessionId;
	/**
	 * Required: validate() fails when TextUtils.isNull reports this field or projectName, and both
	 * are also written by toXmlString().
	 */
	private String xliffFileName;
	/**
	 * Only serialized by toXmlString(); validate() does not require it.
	 */
	private String xliffFileId;
	private List<String> fileGroups;
	private String sourceFileURL;
	private String sourceRelativePath;
	private List<FileRelativeMap> subSourceFiles;
	private String sklFilePath;
	/**
	 * The second field checked by validate(); projectId and projectReferenceId are separate values
	 * and are never checked.
	 */
	private String projectName;
	private String projectReferenceId;
	private String projectId;
	/**
	 * Written into the configurationPath element of toXmlString(); nothing else in this class
	 * reads it.
	 */
	private String configurationPath;
	/**
	 * Serialized into the role element through its string form, so a null role is written as the
	 * text null.
	 */
	private EditorRoleManager.EditorRole role;
	/**
	 * Boxed Boolean, so besides true and false it is null until set, and unboxing that null would
	 * throw.
	 */
	private Boolean showUserDescription;
	/**
	 * Client and customer are joined by getTerminologyOwner(); neither one is required.
	 */
	private String terminologyCustomer;
	private String terminologyClient;
	private String terminologyUserName;
	/**
	 * Separate connection settings for terminology and for translation memory; this class only
	 * holds them for callers.
	 */
	private DBConnectionProps terminologyConnectionProps;
	private DBConnectionProps tmConnectionProps;

	private String spellcheckerProjectName;
	private String spellcheckerCustomer;
	private String spellcheckerUserName;
	/**
	 * Read by the can* methods; a null rights object or null rights list makes each of them return
	 * false instead of throwing.
	 */
	private UserTermRights userTermRights;
	private UserTmRights userTmRights;
	/**
	 * Returned by getMemoryProjectNames() only while useMemoryProjectNames is true.
	 */
	private List<String> memoryProjectNames;
	/**
	 * Starts false, so memory project names stay hidden until setUseMemoryProjectNames(true) is
	 * called.
	 */
	private boolean useMemoryProjectNames = false;
	private boolean usesGoogleTranslation;
	private boolean openInLastEditedUnit;
	/**
	 * Step names, a string-to-string mapping and the current step are stored independently;
	 * nothing here checks that the current step appears in the list.
	 */
	private List<String> workflowSteps;
	private Map<String, String> workflowStepsMapping;
	private String currentWorkflowStep;
	private boolean approving;
	/**
	 * Stored exactly as given, with no ordering or overlap checks on the ranges.
	 */
	private List<IntegerRange> unitsRanges;
	private List<MemoryCustomer> memoryCustomers;
	private List<TerminologyCustomer> terminologyCustomers;
	private ExternallFileGenerationDataDTO externalFileGeneratationData;
	private PreviewDTO previewDTO;
	private PreviousStepLocking previousStepLocking;

	/**
	 * Defaults to true, unlike most other boolean flags here, which start false.
	 */
	private boolean usesNotApprovedTranslationMemory = true;
	private boolean notEditableICE;
	private boolean downloadSimpleFiles;
	private SourceFileTypeEnum sourceFileType;
	private MatchesSortOrder matchesSortOrder;

	private boolean showWhoLockSegment;
	private boolean redecorateTerminology;
	private boolean redecorateTerminologyOnEachUpdate;
	/**
	 * Defaults to true, so start and end tags are hidden unless a caller clears the flag.
	 */
	private boolean hideStartEndTag = true;
	private boolean allowShowingSegmentId;

	private String googleKey;
	private RecallApplicationDTO recallApplication;

	private GenerationParametersTO generationParametersTO;
	/**
	 * Boxed like showUserDescription, so null is a third state distinct from false.
	 */
	private Boolean shouldProcessComments;
	private String xliffRelativeName;
	/**
	 * Created on first read by getUserPreferencesTO(), so it can be null only until that getter
	 * runs.
	 */
	private EditorUserPreferencesTO userPreferencesTO;
	/**
	 * Boxed Long that may be null; validate() does not check it.
	 */
	private Long authUserId;
	/**
	 * Exposed through getDataFormatterTO and setDataFormatterTO, whose names differ from the
	 * field's.
	 */
	private DataFormatterTO simpleDataFormatterTO;
	private ReferenceMaterialFilesTO referenceMaterialFiles;
	private WebappRequestOrigin requestOrigin;
	private Long projectJobId;
	private QATestsSettings qaTestsSettings;

	private LQAEditorSettings lqaEditorSettings;

	private XliffDocTranslationStatusEnum markAsLockedFromXliffDocStatus;

	private MarkAsLockedMatchTypeEnum markAsLockedForMatchType;

	private boolean saveInTmHistory;
	private List<CssRules> cssRules;
	private EditorTerminologyConfiguration terminologyConfiguration;
	private ServiceUsersData serviceUsersData;
	private boolean decorateTermsWithoutTranslations;
	private TausDataTO tausData;
	private PopoverTO popoverTO;

	private SegmentLockRightEnum segmentLockRight;
	private String termWebUserName;

	/**
	 * Returns true only when the inherited checks pass and TextUtils.isNull reports neither
	 * xliffFileName nor projectName. Each check is combined with &=, which does not short-circuit,
	 * so all three run even after one fails. For example, a valid parent with a null projectName
	 * yields true, then true, then false.
	 */
	@Override
	public boolean validate() {
		boolean resp = true;
		// The flag starts true, so after this line it equals the inherited result.
		resp &= super.validate();
		resp &= (!TextUtils.isNull(xliffFileName));
		resp &= (!TextUtils.isNull(projectName));

		return resp;
	}

	/**
	 * Builds a flat XML fragment in a fixed element order: inherited auth company, password and
	 * user name, then owner, configuration path, locale code, project name, role, user name, user
	 * id, XLIFF file name and XLIFF file id. Values go through StringBuffer.append, so a null
	 * value is written as the text null. The company element is named authComapny, so any reader
	 * of this output has to match that exact name.
	 */
	public String toXmlString() {
		StringBuffer buf = new StringBuffer();
		buf.append("<editor-login-dto>")
				.append("<authComapny>")
				.append(getAuthCompany())
				.append("</authComapny>")
				.append("<authPassword>")
				.append(getAuthPassword())
				.append("</authPassword>")
				.append("<authUserName>")
				.append(getAuthUserName())
				.append("</authUserName>")
				.append("<owner>")
				.append(getOwner())
				.append("</owner>")
				.append("<configurationPath>")
				.append(getConfigurationPath())
				.append("</configurationPath>")
				.append("<localeCode>")
				.append(getLocaleCode())
				.append("</localeCode>")
				.append("<projectName>")
				.append(getProjectName())
				.append("</projectName>")
				.append("<role>")
				.append(getRole())
				.append("</role>")
				.append("<userName>")
				.append(getUserName())
				.append("</userName>")
				.append("<userId>")
				.append(getUserId())
				.append("</userId>")
				.append("<xliffFileName>")
				.append(getXliffFileName())
				.append("</xliffFileName>")
				.append("<xliffFileId>")
				.append(getXliffFileId())
				.append("</xliffFileId>")
				.append("</editor-login-dto>");


		return buf.toString();
	}

	public String getXliffFileName() {
		return xliffFileName;
	}

	public void setXliffFileName(String file) {
		this.xliffFileName = file;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}


	public String getConfigurationPath() {
		return configurationPath;
	}

	public void setConfigurationPath(String configurationPath) {
		this.configurationPath = configurationPath;
	}

	public EditorRoleManager.EditorRole getRole() {
		return role;
	}

	public void setRole(EditorRoleManager.EditorRole role) {
		this.role = role;
	}

	public Boolean getShowUserDescription() {
		return showUserDescription;
	}

	public void setShowUserDescription(Boolean showUserDescription) {
		this.showUserDescription = showUserDescription;
	}

	public UserTermRights getUserTermRights() {
		return userTermRights;
	}

	public void setUserTermRights(UserTermRights userTermRights) {
		this.userTermRights = userTermRights;
	}

	public UserTmRights getUserTmRights() {
		return userTmRights;
	}

	public void setUserTmRights(UserTmRights userTmRights) {
		this.userTmRights = userTmRights;
	}

	/**
	 * True whenever the term rights list has at least one entry, whatever it is; for example, a
	 * list holding only SUGGEST still allows opening terminology. A null rights object or null
	 * list gives false.
	 */
	public boolean canOpenTerminology() {

		if (this.getUserTermRights() != null && this.getUserTermRights().getTermRights() != null && this.getUserTermRights().getTermRights().size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * True only when the rights list contains the entry ADD. A list with SUGGEST alone passes
	 * canOpenTerminology and canUpdateTerminology but still gives false here.
	 */
	public boolean canAddTerminology() {
		if (this.getUserTermRights() != null && this.getUserTermRights().getTermRights() != null && this.getUserTermRights().getTermRights().contains("ADD")) {
			return true;
		}
		return false;
	}

	/**
	 * Updating is keyed on the SUGGEST entry, not on ADD, so a list holding only ADD gives false.
	 */
	public boolean canUpdateTerminology() {
		boolean result = false;
		if (this.getUserTermRights() != null && this.getUserTermRights().getTermRights() != null && this.getUserTermRights().getTermRights().contains("SUGGEST")) {
			result = true;
		}
		return result;
	}

	/**
	 * Checks the separate TM rights list for MODIFY_TM; term rights play no part, and a null TM
	 * rights object or list gives false.
	 */
	public boolean canUpdateTM() {
		boolean result = false;
		if (this.getUserTmRights() != null && this.getUserTmRights().getTmRights() != null && this.getUserTmRights().getTmRights().contains("MODIFY_TM")) {
			result = true;
		}
		return result;
	}

	public boolean isUsesGoogleTranslation() {
		return usesGoogleTranslation;
	}

	public void setUsesGoogleTranslation(boolean usesGoogleTranslation) {
		this.usesGoogleTranslation = usesGoogleTranslation;
	}

	public List<String> getWorkflowSteps() {
		return workflowSteps;
	}

	public void setWorkflowSteps(List<String> workflowSteps) {
		this.workflowSteps = workflowSteps;
	}

	public Map<String, String> getWorkflowStepsMapping() {
		return workflowStepsMapping;
	}

	public void setWorkflowStepsMapping(Map<String, String> workflowStepsMapping) {
		this.workflowStepsMapping = workflowStepsMapping;
	}

	public String getCurrentWorkflowStep() {
		return currentWorkflowStep;
	}

	public void setCurrentWorkflowStep(String currentWorkflowStep) {
		this.currentWorkflowStep = currentWorkflowStep;
	}

	public List<IntegerRange> getUnitsRanges() {
		return unitsRanges;
	}

	public void setUnitsRanges(List<IntegerRange> unitsRanges) {
		this.unitsRanges = unitsRanges;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public String getExternalApplicationSessionId() {
		return externalApplicationSessionId;
	}

	public void setExternalApplicationSessionId(String externalApplicationSessionId) {
		this.externalApplicationSessionId = externalApplicationSessionId;
	}

	public String getTerminologyCustomer() {
		return terminologyCustomer;
	}

	public void setTerminologyCustomer(String terminologyCustomer) {
		this.terminologyCustomer = terminologyCustomer;
	}

	public String getTerminologyClient() {
		return terminologyClient;
	}

	public void setTerminologyClient(String terminologyClient) {
		this.terminologyClient = terminologyClient;
	}

	/**
	 * Builds the owner key from client and customer, joined by an underscore when both are
	 * non-empty per TextUtils.isEmpty. Traces: client A with customer B gives A_B, client A alone
	 * gives A, customer B alone gives B, and neither gives an empty string, never null.
	 */
	public String getTerminologyOwner() {
		String terminologyOwner = "";
		if (!TextUtils.isEmpty(terminologyClient)) {
			terminologyOwner = terminologyClient;
			if (!TextUtils.isEmpty(terminologyCustomer)) {
				// The customer is appended as a suffix only behind an existing client; without a
				// client, the else branch uses the customer unprefixed.
				terminologyOwner += ("_" + terminologyCustomer);
			}
		} else if (!TextUtils.isEmpty(terminologyCustomer)) {
			terminologyOwner = terminologyCustomer;
		}
		return terminologyOwner;
	}

	public String getSpellcheckerCustomer() {
		return spellcheckerCustomer;
	}

	public void setSpellcheckerCustomer(String spellcheckerCustomer) {
		this.spellcheckerCustomer = spellcheckerCustomer;
	}

	public String getTerminologyUserName() {
		return terminologyUserName;
	}

	public void setTerminologyUserName(String terminologyUserName) {
		this.terminologyUserName = terminologyUserName;
	}

	public DBConnectionProps getTerminologyConnectionProps() {
		return terminologyConnectionProps;
	}

	public void setTerminologyConnectionProps(DBConnectionProps terminologyConnectionProps) {
		this.terminologyConnectionProps = terminologyConnectionProps;
	}

	public DBConnectionProps getTmConnectionProps() {
		return tmConnectionProps;
	}

	public void setTmConnectionProps(DBConnectionProps tmConnectionProps) {
		this.tmConnectionProps = tmConnectionProps;
	}

	public String getSpellcheckerUserName() {
		return spellcheckerUserName;
	}

	public void setSpellcheckerUserName(String spellcheckerUserName) {
		this.spellcheckerUserName = spellcheckerUserName;
	}

	public String getSpellcheckerProjectName() {
		return spellcheckerProjectName;
	}

	public void setSpellcheckerProjectName(String spellcheckerProjectName) {
		this.spellcheckerProjectName = spellcheckerProjectName;
	}

	public boolean isOpenInLastEditedUnit() {
		return openInLastEditedUnit;
	}

	public void setOpenInLastEditedUnit(boolean openInLastEditedUnit) {
		this.openInLastEditedUnit = openInLastEditedUnit;
	}

	/**
	 * Returns the stored list only while useMemoryProjectNames is true. Otherwise callers get null
	 * even if a list was set, so null here does not mean that no list was stored.
	 */
	public List<String> getMemoryProjectNames() {
		if (useMemoryProjectNames) {
			return memoryProjectNames;
		}
		// Null, not an empty list, marks the disabled case.
		return null;

	}

	/**
	 * Stores the list without touching the flag; setUseMemoryProjectNames(true) is also needed, in
	 * either order, before getMemoryProjectNames() returns it.
	 */
	public void setMemoryProjectNames(List<String> memoryProjectNames) {
		this.memoryProjectNames = memoryProjectNames;
	}

	public String getSklFilePath() {
		return sklFilePath;
	}

	public void setSklFilePath(String sklFilePath) {
		this.sklFilePath = sklFilePath;
	}

	public String getSourceFileURL() {
		return sourceFileURL;
	}

	public void setSourceFileURL(String sourceFileURL) {
		this.sourceFileURL = sourceFileURL;
	}

	public List<FileRelativeMap> getSubSourceFiles() {
		return subSourceFiles;
	}

	public void setSubSourceFiles(List<FileRelativeMap> subSourceFiles) {
		this.subSourceFiles = subSourceFiles;
	}

	public String getXliffFileId() {
		return xliffFileId;
	}

	public void setXliffFileId(String xliffFileId) {
		this.xliffFileId = xliffFileId;
	}

	public List<String> getFileGroups() {
		return fileGroups;
	}

	public void setFileGroups(List<String> fileGroups) {
		this.fileGroups = fileGroups;
	}

	public boolean isApproving() {
		return approving;
	}

	public void setApproving(boolean approving) {
		this.approving = approving;
	}

	public boolean isUseMemoryProjectNames() {
		return useMemoryProjectNames;
	}

	/**
	 * Turning the flag off hides the stored list without clearing it, and turning it back on
	 * exposes the same list again.
	 */
	public void setUseMemoryProjectNames(boolean useMemoryProjectNames) {
		this.useMemoryProjectNames = useMemoryProjectNames;
	}

	public List<MemoryCustomer> getMemoryCustomers() {
		return memoryCustomers;
	}

	public void setMemoryCustomers(List<MemoryCustomer> memoryCustomers) {
		this.memoryCustomers = memoryCustomers;
	}

	public ExternallFileGenerationDataDTO getExternalFileGeneratationData() {
		return externalFileGeneratationData;
	}

	public void setExternalFileGeneratationData(ExternallFileGenerationDataDTO externalFileGeneratationData) {
		this.externalFileGeneratationData = externalFileGeneratationData;
	}

	public PreviousStepLocking getPreviousStepLocking() {
		return previousStepLocking;
	}

	public void setPreviousStepLocking(PreviousStepLocking previousStepLocking) {
		this.previousStepLocking = previousStepLocking;
	}

	public PreviewDTO getPreviewDTO() {
		return previewDTO;
	}

	public void setPreviewDTO(PreviewDTO previewDTO) {
		this.previewDTO = previewDTO;
	}

	public boolean isUsesNotApprovedTranslationMemory() {
		return usesNotApprovedTranslationMemory;
	}

	public void setUsesNotApprovedTranslationMemory(boolean usesNotApprovedTranslationMemory) {
		this.usesNotApprovedTranslationMemory = usesNotApprovedTranslationMemory;
	}

	public boolean isNotEditableICE() {
		return notEditableICE;
	}

	public void setNotEditableICE(boolean notEditableICE) {
		this.notEditableICE = notEditableICE;
	}

	public boolean isDownloadSimpleFiles() {
		return downloadSimpleFiles;
	}

	public void setDownloadSimpleFiles(boolean downloadSimpleFiles) {
		this.downloadSimpleFiles = downloadSimpleFiles;
	}

	public SourceFileTypeEnum getSourceFileType() {
		return sourceFileType;
	}

	public void setSourceFileType(SourceFileTypeEnum sourceFileType) {
		this.sourceFileType = sourceFileType;
	}

	public MatchesSortOrder getMatchesSortOrder() {
		return matchesSortOrder;
	}

	public void setMatchesSortOrder(MatchesSortOrder matchesSortOrder) {
		this.matchesSortOrder = matchesSortOrder;
	}

	public boolean isShowWhoLockSegment() {
		return showWhoLockSegment;
	}

	public void setShowWhoLockSegment(boolean showWhoLockSegment) {
		this.showWhoLockSegment = showWhoLockSegment;
	}

	public boolean isRedecorateTerminology() {
		return redecorateTerminology;
	}

	public void setRedecorateTerminology(boolean redecorateTerminology) {
		this.redecorateTerminology = redecorateTerminology;
	}

	public boolean isRedecorateTerminologyOnEachUpdate() {
		return redecorateTerminologyOnEachUpdate;
	}

	public void setRedecorateTerminologyOnEachUpdate(boolean redecorateTerminologyOnEachUpdate) {
		this.redecorateTerminologyOnEachUpdate = redecorateTerminologyOnEachUpdate;
	}

	public boolean isHideStartEndTag() {
		return hideStartEndTag;
	}

	public void setHideStartEndTag(boolean hideStartEndTag) {
		this.hideStartEndTag = hideStartEndTag;
	}

	public boolean isAllowShowingSegmentId() {
		return allowShowingSegmentId;
	}

	public void setAllowShowingSegmentId(boolean allowSowingSegmentId) {
		this.allowShowingSegmentId = allowSowingSegmentId;
	}

	public String getGoogleKey() {
		return googleKey;
	}

	public void setGoogleKey(String googleKey) {
		this.googleKey = googleKey;
	}

	public RecallApplicationDTO getRecallApplication() {
		return recallApplication;
	}

	public void setRecallApplication(RecallApplicationDTO recallApplication) {
		this.recallApplication = recallApplication;
	}

	public GenerationParametersTO getGenerationParametersTO() {
		return generationParametersTO;
	}

	public void setGenerationParametersTO(GenerationParametersTO generationParametersTO) {
		this.generationParametersTO = generationParametersTO;
	}

	public Boolean getShouldProcessComments() {
		return shouldProcessComments;
	}

	public void setShouldProcessComments(Boolean shouldProcessComments) {
		this.shouldProcessComments = shouldProcessComments;
	}

	public String getXliffRelativeName() {
		return xliffRelativeName;
	}

	public void setXliffRelativeName(String xliffRelativeName) {
		this.xliffRelativeName = xliffRelativeName;
	}

	public List<TerminologyCustomer> getTerminologyCustomers() {
		return terminologyCustomers;
	}

	public void setTerminologyCustomers(List<TerminologyCustomer> terminologyCustomers) {
		this.terminologyCustomers = terminologyCustomers;
	}

	/**
	 * Never returns null: a missing instance is created and stored, so later calls return and
	 * mutate the same object. After setUserPreferencesTO(null), the next read creates a fresh
	 * default instance.
	 */
	public EditorUserPreferencesTO getUserPreferencesTO() {
		if (userPreferencesTO == null) {
			// Storing the new instance keeps changes a caller makes to the returned object after
			// this first read.
			userPreferencesTO = new EditorUserPreferencesTO();
		}
		return userPreferencesTO;
	}

	public void setUserPreferencesTO(EditorUserPreferencesTO userPreferencesTO) {
		this.userPreferencesTO = userPreferencesTO;
	}

	public Long getAuthUserId() {
		return authUserId;
	}

	public void setAuthUserId(Long authUserId) {
		this.authUserId = authUserId;
	}

	public DataFormatterTO getDataFormatterTO() {
		return simpleDataFormatterTO;
	}

	public void setDataFormatterTO(DataFormatterTO simpleDataFormatterTO) {
		this.simpleDataFormatterTO = simpleDataFormatterTO;
	}

	public String getProjectReferenceId() {
		return projectReferenceId;
	}

	public void setProjectReferenceId(String projectReferenceId) {
		this.projectReferenceId = projectReferenceId;
	}

	public ReferenceMaterialFilesTO getReferenceMaterialFiles() {
		return referenceMaterialFiles;
	}

	public void setReferenceMaterialFiles(ReferenceMaterialFilesTO referenceMaterialFiles) {
		this.referenceMaterialFiles = referenceMaterialFiles;
	}

	public WebappRequestOrigin getRequestOrigin() {
		return requestOrigin;
	}

	public void setRequestOrigin(WebappRequestOrigin requestOrigin) {
		this.requestOrigin = requestOrigin;
	}

	public String getSourceRelativePath() {
		return sourceRelativePath;
	}

	public void setSourceRelativePath(String sourceRelativePath) {
		this.sourceRelativePath = sourceRelativePath;
	}

	public Long getProjectJobId() {
		return projectJobId;
	}

	public void setProjectJobId(Long projectJobId) {
		this.projectJobId = projectJobId;
	}

	public QATestsSettings getQaTestsSettings() {
		return qaTestsSettings;
	}

	public void setQaTestsSettings(QATestsSettings qaTestsSettings) {
		this.qaTestsSettings = qaTestsSettings;
	}

	public List<CssRules> getCssRules() {
		return cssRules;
	}

	public void setCssRules(List<CssRules> cssRules) {
		this.cssRules = cssRules;
	}

	public boolean isSaveInTmHistory() {
		return saveInTmHistory;
	}

	public void setSaveInTmHistory(boolean saveInTmHistory) {
		this.saveInTmHistory = saveInTmHistory;
	}

	public XliffDocTranslationStatusEnum getMarkAsLockedFromXliffDocStatus() {
		return markAsLockedFromXliffDocStatus;
	}

	public void setMarkAsLockedFromXliffDocStatus(XliffDocTranslationStatusEnum markAsLockedFromXliffDocStatus) {
		this.markAsLockedFromXliffDocStatus = markAsLockedFromXliffDocStatus;
	}

	public MarkAsLockedMatchTypeEnum getMarkAsLockedForMatchType() {
		return markAsLockedForMatchType;
	}

	public void setMarkAsLockedForMatchType(MarkAsLockedMatchTypeEnum markAsLockedForMatchType) {
		this.markAsLockedForMatchType = markAsLockedForMatchType;
	}

	public LQAEditorSettings getLqaEditorSettings() {
		return lqaEditorSettings;
	}

	public void setLqaEditorSettings(LQAEditorSettings lqaEditorSettings) {
		this.lqaEditorSettings = lqaEditorSettings;
	}

	public EditorTerminologyConfiguration getTerminologyConfiguration() {
		return terminologyConfiguration;
	}

	public void setTerminologyConfiguration(EditorTerminologyConfiguration terminolgyConfiguration) {
		this.terminologyConfiguration = terminolgyConfiguration;
	}

	public ServiceUsersData getServiceUsersData() {
		return serviceUsersData;
	}

	public void setServiceUsersData(ServiceUsersData serviceUsersData) {
		this.serviceUsersData = serviceUsersData;
	}

	public boolean isDecorateTermsWithoutTranslations() {
		return decorateTermsWithoutTranslations;
	}

	public void setDecorateTermsWithoutTranslations(boolean decorateTermsWithoutTranslations) {
		this.decorateTermsWithoutTranslations = decorateTermsWithoutTranslations;
	}

	public TausDataTO getTausData() {
		return tausData;
	}

	public void setTausData(TausDataTO tausData) {
		this.tausData = tausData;
	}

	public PopoverTO getPopoverTO() {
		return popoverTO;
	}

	public void setPopoverTO(PopoverTO popoverTO) {
		this.popoverTO = popoverTO;
	}

	public SegmentLockRightEnum getSegmentLockRight() {
		return segmentLockRight;
	}

	public void setSegmentLockRight(SegmentLockRightEnum segmentLockRight) {
		this.segmentLockRight = segmentLockRight;
	}

	public String getTermWebUserName() {
		return termWebUserName;
	}

	public void setTermWebUserName(String termWebUserName) {
		this.termWebUserName = termWebUserName;
	}
}
