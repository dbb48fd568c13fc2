/*
 * Carries one batch import request: a list of per-file ImportDocumentFileDTO settings, plus
 * settings shared by every file. The shared settings are the TM database connection, project and
 * customer details, the acting user, matching penalties and matches configuration, forward status
 * processing choices, duplicate handling, TM history saving and custom segment properties. Every
 * field is a plain reference stored and returned as is, so callers share the same lists and
 * objects. toString renders every field for logging, including each nested file DTO through its
 * own toString.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.db.DBConnectionProps;
import com.calrario.tm.api.dto.matching.MatchesConfigTO;
import com.calrario.tm2.document.DuplicateHandlingSettings;
import com.calrario.tmapi.CustomPropsSegmentSettings;
import com.calrario.tmapi.EditorCorrectorForwardStatusProcessingEnum;
import com.calrario.tmapi.EditorLinguistForwardStatusProcessingEnum;
import com.calrario.tmapi.UpdateStateQualifierAutomaticallyEnum;
import com.calrario.xtmcommon.customers.CustomerDescriptor;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;

import java.util.List;

public class ImportDocumentsDTO {

	/**
	 * Despite the name, the elements are full ImportDocumentFileDTO objects, each with its own
	 * paths and approval rules, not bare path strings.
	 */
	private List<ImportDocumentFileDTO> documentFilePaths;

	/**
	 * Connection properties for the TM database, shared by all files in the batch.
	 */
	private DBConnectionProps tmConnectionProps;

	private String projectName;

	/**
	 * Stored separately from projectName; this class does not check that the two refer to the same
	 * project.
	 */
	private String projectReferenceId;

	private CustomerDescriptor customerDescriptor;

	/**
	 * List of project strings kept apart from projectName; its setter sits lower down, after the
	 * user uuid accessors.
	 */
	private List<String> projects;

	/**
	 * The user is identified three ways, by id, uuid and name, each set on its own; nothing here
	 * keeps them consistent.
	 */
	private String userId;

	private String userUuid;

	private String userName;

	/**
	 * Matching penalties held as a transfer object, stored and returned by reference.
	 */
	private MatchingPenaltiesTO matchingPenalties;

	/**
	 * The corrector and linguist forward processing settings are separate enums set independently;
	 * either may be null.
	 */
	private EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing;

	private EditorLinguistForwardStatusProcessingEnum editorLinguistForwardStatusProcessing;

	private UpdateStateQualifierAutomaticallyEnum updateStateQualifierAutomaticallyEnum;

	/**
	 * Null until set; no default settings object is created here.
	 */
	private DuplicateHandlingSettings duplicateHandlingSettings;

	/**
	 * Primitive, so false unless setSaveInTmHistory(true) is called.
	 */
	private boolean saveInTmHistory;

	/**
	 * Custom segment properties held once at batch level rather than on each
	 * ImportDocumentFileDTO.
	 */
	private CustomPropsSegmentSettings customPropsSegmentSettings;

	/**
	 * Null until setMatchesConfig is called, like every other object field here.
	 */
	private MatchesConfigTO matchesConfig;

	public MatchingPenaltiesTO getMatchingPenalties() {
		return matchingPenalties;
	}

	public void setMatchingPenalties(MatchingPenaltiesTO matchingPenalties) {
		this.matchingPenalties = matchingPenalties;
	}

	public List<ImportDocumentFileDTO> getDocumentFilePaths() {
		return documentFilePaths;
	}

	public void setDocumentFilePaths(
			List<ImportDocumentFileDTO> documentFilePaths) {
		this.documentFilePaths = documentFilePaths;
	}

	public DBConnectionProps getTmConnectionProps() {
		return tmConnectionProps;
	}

	public void setTmConnectionProps(DBConnectionProps tmConnectionProps) {
		this.tmConnectionProps = tmConnectionProps;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public CustomerDescriptor getCustomerDescriptor() {
		return customerDescriptor;
	}

	public void setCustomerDescriptor(CustomerDescriptor customerDescriptor) {
		this.customerDescriptor = customerDescriptor;
	}

	public List<String> getProjects() {
		return projects;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserUuid() {
		return userUuid;
	}

	public void setUserUuid(String userUuid) {
		this.userUuid = userUuid;
	}

	public void setProjects(List<String> projects) {
		this.projects = projects;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getProjectReferenceId() {
		return projectReferenceId;
	}

	public void setProjectReferenceId(String projectReferenceId) {
		this.projectReferenceId = projectReferenceId;
	}

	public EditorCorrectorForwardStatusProcessingEnum getCorrectorForwardProcessing() {
		return correctorForwardProcessing;
	}

	public void setCorrectorForwardProcessing(
			EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing) {
		this.correctorForwardProcessing = correctorForwardProcessing;
	}

	public EditorLinguistForwardStatusProcessingEnum getEditorLinguistForwardStatusProcessing() {
		return editorLinguistForwardStatusProcessing;
	}

	public void setEditorLinguistForwardStatusProcessing(
			EditorLinguistForwardStatusProcessingEnum editorLinguistForwardStatusProcessing) {
		this.editorLinguistForwardStatusProcessing = editorLinguistForwardStatusProcessing;
	}

	public UpdateStateQualifierAutomaticallyEnum getUpdateStateQualifierAutomaticallyEnum() {
		return updateStateQualifierAutomaticallyEnum;
	}

	public void setUpdateStateQualifierAutomaticallyEnum(
			UpdateStateQualifierAutomaticallyEnum updateStateQualifierAutomaticallyEnum) {
		this.updateStateQualifierAutomaticallyEnum = updateStateQualifierAutomaticallyEnum;
	}

	public DuplicateHandlingSettings getDuplicateHandlingSettings() {
		return duplicateHandlingSettings;
	}

	public void setDuplicateHandlingSettings(
			DuplicateHandlingSettings duplicateHandlingSettings) {
		this.duplicateHandlingSettings = duplicateHandlingSettings;
	}

	public boolean isSaveInTmHistory() {
		return saveInTmHistory;
	}

	public void setSaveInTmHistory( boolean saveInTmHistory ) {
		this.saveInTmHistory = saveInTmHistory;
	}

	public CustomPropsSegmentSettings getCustomPropsSegmentSettings() {
		return customPropsSegmentSettings;
	}

	public void setCustomPropsSegmentSettings(CustomPropsSegmentSettings customPropsSegmentSettings) {
		this.customPropsSegmentSettings = customPropsSegmentSettings;
	}

	public MatchesConfigTO getMatchesConfig() {
		return matchesConfig;
	}

	public void setMatchesConfig(final MatchesConfigTO matchesConfig) {
		this.matchesConfig = matchesConfig;
	}

	/**
	 * Builds the log text with a StringBuilder in field order. StringBuilder.append prints null
	 * fields as null, and the file list prints each element through
	 * ImportDocumentFileDTO.toString, which leaves out that class's inline duplication and text
	 * formatting flags.
	 */
	@Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ImportDocumentsDTO [documentFilePaths=");
        builder.append(documentFilePaths);
        builder.append(", tmConnectionProps=");
        builder.append(tmConnectionProps);
        builder.append(", projectName=");
        builder.append(projectName);
        builder.append(", projectReferenceId=");
        builder.append(projectReferenceId);
        builder.append(", customerDescriptor=");
        builder.append(customerDescriptor);
        builder.append(", projects=");
        builder.append(projects);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", userUuid=");
        builder.append(userUuid);
        builder.append(", userName=");
        builder.append(userName);
        builder.append(", matchingPenalties=");
        builder.append(matchingPenalties);
        builder.append(", correctorForwardProcessing=");
        builder.append(correctorForwardProcessing);
        builder.append(", editorLinguistForwardStatusProcessing=");
        builder.append(editorLinguistForwardStatusProcessing);
        builder.append(", updateStateQualifierAutomaticallyEnum=");
        builder.append(updateStateQualifierAutomaticallyEnum);
        builder.append(", duplicateHandlingSettings=");
        builder.append(duplicateHandlingSettings);
        builder.append(", saveInTmHistory=");
        builder.append(saveInTmHistory);
        builder.append(", customPropsSegmentSettings=");
        builder.append(customPropsSegmentSettings);
        builder.append(", matchesConfig=");
        builder.append(matchesConfig);
        builder.append("]");
        return builder.toString();
    }

}
