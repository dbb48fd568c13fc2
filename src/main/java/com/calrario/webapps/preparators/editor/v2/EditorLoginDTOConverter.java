/*
 * Turns the flat, older editor login DTO into the nested v2 EditorLoginDTO. A converter wraps one
 * old DTO, and convert() fills general session data first, then a single project. Each helper
 * creates a fresh child object, attaches it to its parent at once, and then copies values from the
 * old DTO through getters, so the old DTO is only read. The project always holds one language
 * entry with exactly one file, so the result describes a single file. A few values are fixed here
 * rather than copied, such as two terminology flags and the per-producer JMS values.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.google.common.collect.Lists;
import com.calrario.tmapi.ConcordanceAccessLevelEnum;
import com.calrario.tmapi.XmlDocumentDescriptor;
import com.calrario.webapps.preparators.editor.PreviewDTO;
import com.calrario.webapps.preparators.tmmanager.JMSTMOptions;
import com.calrario.webservice.term.api.JMSTermWSOptions;
import com.calrario.xtmcommon.editorapi.EditorTerminologyAccessEnum;
import com.calrario.xtmterm.TerminologyTypeEnum;

import java.util.List;

/**
 * Holds one source and one target; the target is built in the constructor, so every convert() call
 * returns the same instance with its parts rebuilt.
 */
public class EditorLoginDTOConverter {

	/**
	 * Target tree: created empty in the constructor and filled only through convert().
	 */
	private EditorLoginDTO newDTO;
	/**
	 * Source of every copied value; this class calls only its getters.
	 */
	private com.calrario.webapps.preparators.editor.EditorLoginDTO oldDTO;

	public EditorLoginDTOConverter(com.calrario.webapps.preparators.editor.EditorLoginDTO oldDTO) {
		this.oldDTO = oldDTO;
		newDTO = new EditorLoginDTO();
	}

	/**
	 * Builds the general part and then the project part and returns the filled target; neither
	 * part reads the other, so the order only affects which setters run first.
	 */
	public EditorLoginDTO convert() {
		processGeneralData();
		processProject();
		return newDTO;
	}

	/**
	 * Attaches generalData before filling it, so every later setter and helper call changes the
	 * object the target already holds.
	 */
	private void processGeneralData() {
		GeneralData generalData = new GeneralData();
		newDTO.setGeneralData(generalData);
		generalData.setAllowShowingSegmentId(oldDTO.isAllowShowingSegmentId());
		generalData.setPreviousStepLocking(oldDTO.getPreviousStepLocking());
		generalData.setApplicationName(oldDTO.getApplicationName());
		// Always attaches a CustomizedPreviewDetails, even when the old DTO has no preview; in
		// that case its fields keep their defaults.
		prepareCustomPreviewDetails(generalData);
		generalData.setDownloadSimpleFiles(oldDTO.isDownloadSimpleFiles());
		generalData.setGenerationParametersTO(oldDTO.getGenerationParametersTO());
		generalData.setGoogleKey(oldDTO.getGoogleKey());
		generalData.setHideStartEndTag(oldDTO.isHideStartEndTag());
		generalData.setMatchesSortOrder(oldDTO.getMatchesSortOrder());
		generalData.setRedecorateTerminology(oldDTO.isRedecorateTerminology());
		generalData.setRedecorateTerminologyOnEachUpdate(oldDTO.isRedecorateTerminologyOnEachUpdate());
		prepareServicesSettings(generalData);
		generalData.setShouldProcessComments(oldDTO.getShouldProcessComments());
		generalData.setShowUserDescription(oldDTO.getShowUserDescription());
		generalData.setUseMemoryProjectNames(oldDTO.isUseMemoryProjectNames());
		generalData.setSaveInTmHistory(oldDTO.isSaveInTmHistory());
		generalData.setLqaSettings(oldDTO.getLqaEditorSettings());

		// These two flags are always true after conversion, whatever the old DTO holds.
		generalData.setUseTerminologyStemming(true);
		generalData.setDecorateTermsWithoutTranslations(true);
		JMSEditorOptions jmsOptions = new JMSEditorOptions();
		// Each of the three JMS option objects gets the same value, 1, for all its producers;
		// nothing here is copied from the old DTO.
		jmsOptions.populateOneValueForAllProducers(1);
		generalData.setJmsOptions(jmsOptions);
		JMSTermWSOptions jmsTermWSOptions = new JMSTermWSOptions();
		jmsTermWSOptions.populateOneValueForAllProducers(1);
		generalData.setJmsTermWSOptions(jmsTermWSOptions);
		JMSTMOptions jmsTmOptions = new JMSTMOptions();
		jmsTmOptions.populateOneValueForAllProducers(1);
		generalData.setJmsTmOptions(jmsTmOptions);
		processUserGeneralData(generalData);
		processUserPreferences(generalData);
		generalData.setServiceUsersData(oldDTO.getServiceUsersData());
		// Request origin goes on the top-level target, not on generalData.
		newDTO.setRequestOrigin(oldDTO.getRequestOrigin());

	}

	/**
	 * Wraps the single project in a one-element list, so the target always has exactly one
	 * project.
	 */
	private void processProject() {
		List<ProjectGeneralData> projectsData = Lists.newArrayList();
		ProjectGeneralData project = new ProjectGeneralData();
		projectsData.add(project);
		newDTO.setProjectsData(projectsData);
		project.setCustomer(oldDTO.getCustomer());
		project.setMemoryCustomers(oldDTO.getMemoryCustomers());
		project.setMemoryProjectNames(oldDTO.getMemoryProjectNames());
		project.setProjectId(oldDTO.getProjectId());
		project.setProjectName(oldDTO.getProjectName());
		project.setProjectReferenceId(oldDTO.getProjectReferenceId());
		project.setReferenceMaterialFiles(oldDTO.getReferenceMaterialFiles());
		project.setSpellcheckerCustomer(oldDTO.getSpellcheckerCustomer());
		project.setSpellcheckerProjectName(oldDTO.getSpellcheckerProjectName());
		project.setTerminologyCustomer(oldDTO.getTerminologyCustomer());
		project.setTerminologyCustomers(oldDTO.getTerminologyCustomers());
		prepareTransProps(project);
		prepareFileData(project);
		// The same memory-project-names flag is also copied into generalData, so both places start
		// with equal values.
		project.setUseMemoryProjectNames(oldDTO.isUseMemoryProjectNames());
		project.setTausData(oldDTO.getTausData());

	}

	/**
	 * Builds project → one language entry → one file, all in mutable Guava ArrayLists, then lets
	 * each prepare helper attach its own child to that file.
	 */
	private void prepareFileData(ProjectGeneralData project) {
		LanguageToFileGeneralData fileLanguage = new LanguageToFileGeneralData();
		List<LanguageToFileGeneralData> filesData = Lists.newArrayList(fileLanguage);
		project.setFilesData(filesData);
		FileGeneralData fileGeneralData = new FileGeneralData();
		List<FileGeneralData> files = Lists.newArrayList(fileGeneralData);
		fileLanguage.setFiles(files);
		fileGeneralData.setExternalFileGeneratationData(oldDTO.getExternalFileGeneratationData());
		fileGeneralData.setFileGroups(oldDTO.getFileGroups());
		fileGeneralData.setCssRules(oldDTO.getCssRules());
		preparePreviewAvailability(fileGeneralData);
		prepareSourceFileDescriptor(fileGeneralData);
		prepareWorkflowInformation(fileGeneralData);
		prepareXliffFileDescriptor(fileGeneralData);
	}

	private void prepareXliffFileDescriptor(FileGeneralData fileGeneralData) {
		XliffFileDescriptor xliffFileDescriptor = new XliffFileDescriptor();
		fileGeneralData.setXliffFileDescriptor(xliffFileDescriptor);
		xliffFileDescriptor.setSklFilePath(oldDTO.getSklFilePath());
		xliffFileDescriptor.setXliffFileId(oldDTO.getXliffFileId());
		xliffFileDescriptor.setXliffFileName(oldDTO.getXliffFileName());
		xliffFileDescriptor.setXliffRelativeName(oldDTO.getXliffRelativeName());
	}

	private void prepareWorkflowInformation(FileGeneralData fileGeneralData) {
		WorkflowInformation workflowInformation = new WorkflowInformation();
		fileGeneralData.setWorkflowInformation(workflowInformation);
		workflowInformation.setApproving(oldDTO.isApproving());
		workflowInformation.setCurrentWorkflowStep(oldDTO.getCurrentWorkflowStep());
		workflowInformation.setRole(oldDTO.getRole());
		workflowInformation.setUnitsRanges(oldDTO.getUnitsRanges());
		workflowInformation.setWorkflowSteps(oldDTO.getWorkflowSteps());
		workflowInformation.setWorkflowStepsMapping(oldDTO.getWorkflowStepsMapping());
	}

	private void prepareSourceFileDescriptor(FileGeneralData fileGeneralData) {
		SourceFileDescriptor sourceFileDescriptor = new SourceFileDescriptor();
		fileGeneralData.setSourceFileDescriptor(sourceFileDescriptor);
		sourceFileDescriptor.setSourceFileType(oldDTO.getSourceFileType());
		sourceFileDescriptor.setSourceFileURL(oldDTO.getSourceFileURL());
		sourceFileDescriptor.setSourceFileRelativePath(oldDTO.getSourceRelativePath());
		sourceFileDescriptor.setSubSourceFiles(oldDTO.getSubSourceFiles());
		sourceFileDescriptor.setProjectJobId(oldDTO.getProjectJobId());
		// The XML document descriptor is always a new, empty one; nothing is copied into it from
		// the old DTO.
		sourceFileDescriptor.setXmlDocumentDescriptor(new XmlDocumentDescriptor());
	}

	/**
	 * Copies show and interactive flags from the old PreviewDTO; when that is null the attached
	 * PreviewAvailability keeps its defaults.
	 */
	private void preparePreviewAvailability(FileGeneralData fileGeneralData) {
		PreviewAvailability previewAvailability = new PreviewAvailability();
		fileGeneralData.setPreviewAvailability(previewAvailability);
		PreviewDTO previewDTO = oldDTO.getPreviewDTO();
		if (previewDTO != null) {
			previewAvailability.setShowGenerateTarget(previewDTO.isShowGenerateTarget());
			previewAvailability.setShowHTMLIcon(previewDTO.isShowHTMLIcon());
			previewAvailability.setShowHTMLSideBySideIcon(previewDTO.isShowHTMLSideBySideIcon());
			previewAvailability.setHtmlInteractive(previewDTO.isHasHtmlInteractive());
			previewAvailability.setShowPDFIcon(previewDTO.isShowPDFIcon());
			previewAvailability.setShowPDFSideBySideIcon(previewDTO.isShowPDFSideBySideIcon());
			previewAvailability.setPdfInteractive(previewDTO.isHasPdfInteractive());
			// The old extended-table flag becomes the Excel extended-table flag.
			previewAvailability.setShowExcelExtendedTable(previewDTO.getShowExtendedTable());
			previewAvailability.setXbenchInteractive(previewDTO.isHasXbenchInteractive());
			previewAvailability.setXliff(previewDTO.isHasXliff());
		}
	}

	private void prepareTransProps(ProjectGeneralData project) {
		TranslationProperties transProps = new TranslationProperties();
		project.setTransProps(transProps);
		transProps.setNotEditableICE(oldDTO.isNotEditableICE());
		transProps.setUsesGoogleTranslation(oldDTO.isUsesGoogleTranslation());
		transProps.setUsesNotApprovedTranslationMemory(oldDTO.isUsesNotApprovedTranslationMemory());
	}

	/**
	 * Requires getUserPreferencesTO() to be non-null: it is dereferenced with no check, so a null
	 * throws NullPointerException before the preferences are complete.
	 */
	private void processUserPreferences(GeneralData generalData) {
		UserPreferences userPreferences = new UserPreferences();
		generalData.setUserPreferences(userPreferences);
		userPreferences.setConfigurationPath(oldDTO.getConfigurationPath());
		userPreferences.setCorrectorForwardProcessing(oldDTO.getUserPreferencesTO().getCorrectorForwardProcessing());
		userPreferences.setLinguistForwardStatusProcessing(oldDTO.getUserPreferencesTO()
				.getLinguistForwardStatusProcessing());
		userPreferences.setCustomPropsSegmentSettings(oldDTO.getUserPreferencesTO().getCustomPropsSegmentSettings());
		userPreferences.setLocaleCode(oldDTO.getLocaleCode());
		userPreferences.setOpenInLastEditedUnit(oldDTO.isOpenInLastEditedUnit());
		userPreferences.setUsernameVisibilityTO( oldDTO.getUserPreferencesTO().getUsernameVisibilityTO());

		ConcordanceAccessLevelEnum concordanceAccessLevel = oldDTO.getUserPreferencesTO().getConcordanceAccessLevel();
		userPreferences.setConcordanceAccessLevel(concordanceAccessLevel);

		// Only WITH_CUSTOMERS yields FULL_TERM_METADATA_ACCESS; any other level, null included,
		// yields WITHOUT_CUSTOMERS.
		EditorTerminologyAccessEnum terminologyAccess = (concordanceAccessLevel == ConcordanceAccessLevelEnum.WITH_CUSTOMERS) ?
				EditorTerminologyAccessEnum.FULL_TERM_METADATA_ACCESS : EditorTerminologyAccessEnum.WITHOUT_CUSTOMERS;

		userPreferences.setTerminologyAccess(terminologyAccess);
		userPreferences.setCommentsRights(oldDTO.getUserPreferencesTO().getCommentsRights());
		userPreferences.setMarkAsLockedFromXliffDocStatus(oldDTO.getMarkAsLockedFromXliffDocStatus());
		userPreferences.setMarkAsLockedForMatchType(oldDTO.getMarkAsLockedForMatchType());
		userPreferences.setDataFormatterTO(oldDTO.getDataFormatterTO());
	}

	/**
	 * Copies user identity and rights, then derives the terminology type from the old DTO's
	 * terminology configuration.
	 */
	private void processUserGeneralData(GeneralData generalData) {
		UserGeneralData userGeneralData = new UserGeneralData();
		generalData.setUserGeneralData(userGeneralData);
		userGeneralData.setAuthUserId(oldDTO.getAuthUserId());
		userGeneralData.setClient(oldDTO.getClient());
		userGeneralData.setUserId(oldDTO.getUserId());
		userGeneralData.setUserName(oldDTO.getUserName());
		userGeneralData.setSegmentLockRight(oldDTO.getSegmentLockRight());
		userGeneralData.setUserTermRights(oldDTO.getUserTermRights());
		userGeneralData.setUserTmRights(oldDTO.getUserTmRights());
		userGeneralData.setUserUUID(oldDTO.getUserUUID());
		userGeneralData.setPopovers(oldDTO.getPopoverTO());

		// Falls back to NONE when the configuration is null or has no type, so the target never
		// gets a null terminology type.
		TerminologyTypeEnum terminologyType = TerminologyTypeEnum.NONE;
		com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration terminologyConfiguration = oldDTO.getTerminologyConfiguration();
		if (terminologyConfiguration != null && terminologyConfiguration.getTerminologyType() != null) {
			terminologyType = terminologyConfiguration.getTerminologyType();
		}
		userGeneralData.setTerminologyType(terminologyType);
	}

	/**
	 * The whole terminology configuration is passed on here unchanged, while
	 * processUserGeneralData reads only its type.
	 */
	private void prepareServicesSettings(GeneralData generalData) {
		OtherServicesSettings otherServicesSettings = new OtherServicesSettings();
		generalData.setServicesSettings(otherServicesSettings);
		otherServicesSettings.setExternalApplicationSessionId(oldDTO.getExternalApplicationSessionId());
		otherServicesSettings.setRecallApplication(oldDTO.getRecallApplication());
		otherServicesSettings.setSpellcheckerUserName(oldDTO.getSpellcheckerUserName());
		otherServicesSettings.setTerminologyClient(oldDTO.getTerminologyClient());
		otherServicesSettings.setTerminologyConnectionProps(oldDTO.getTerminologyConnectionProps());
		otherServicesSettings.setTerminologyUserName(oldDTO.getTerminologyUserName());
		otherServicesSettings.setTmConnectionProps(oldDTO.getTmConnectionProps());
		otherServicesSettings.setQaTestsSettings(oldDTO.getQaTestsSettings());
		otherServicesSettings.setTerminologyConfiguration(oldDTO.getTerminologyConfiguration());
		otherServicesSettings.setTermWebUserName(oldDTO.getTermWebUserName());
	}

	/**
	 * Reads the same PreviewDTO as preparePreviewAvailability: the URLs end up in generalData and
	 * the flags end up on the file.
	 */
	private void prepareCustomPreviewDetails(GeneralData generalData) {
		CustomizedPreviewDetails customPreviewDetails = new CustomizedPreviewDetails();
		generalData.setCustomPreviewDetails(customPreviewDetails);
		PreviewDTO oldPreview = oldDTO.getPreviewDTO();
		if (oldPreview != null) {
			customPreviewDetails.setCustomHtmlPreviewURL(oldPreview.getCustomHtmlPreviewURL());
			customPreviewDetails.setCustomPdfPreviewURL(oldPreview.getCustomPdfPreviewURL());
			customPreviewDetails.setCustomPreviewURL(oldPreview.getCustomPreviewURL());
			customPreviewDetails.setGenerateTargetURL(oldPreview.getGenerateTargetURL());
			customPreviewDetails.setHtmlPreviewURL(oldPreview.getHtmlPreviewURL());
			customPreviewDetails.setHtmlSideBySideURL(oldPreview.getHtmlSideBySideURL());
			customPreviewDetails.setPdfPreviewURL(oldPreview.getPdfPreviewURL());
			customPreviewDetails.setPdfSideBySideURL(oldPreview.getPdfSideBySideURL());
		}
	}
}
