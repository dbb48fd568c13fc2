/*
 * Holds one user's editor preferences as a serializable set of fields, each read and written
 * through a plain getter and setter pair with no validation. Every object field reads null and
 * both booleans read false until a caller sets them. Only getUsernameVisibilityTO supplies a
 * default when its field is unset; every other getter can return null. toString prints the raw
 * fields in declaration order.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.tmapi.ConcordanceAccessLevelEnum;
import com.calrario.tmapi.CustomPropsSegmentSettings;
import com.calrario.tmapi.EditorCorrectorForwardStatusProcessingEnum;
import com.calrario.tmapi.EditorLinguistForwardStatusProcessingEnum;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webapps.preparators.editor.EditorUsernameVisibilityTO;
import com.calrario.xtmcommon.editorapi.CommentVisibilityEnum;
import com.calrario.xtmcommon.editorapi.EditorTerminologyAccessEnum;
import com.calrario.xtmcommon.editorapi.MarkAsLockedMatchTypeEnum;
import com.calrario.xtmcommon.editorapi.SegmentCommentsEnum;
import com.calrario.xtmcommon.editorapi.WorkflowStepNamesVisibilityEnum;

import java.io.Serializable;

public class UserPreferences implements Serializable {

	/**
	 * Instances are Serializable, and a fixed id lets data written by a class with added or
	 * removed fields still deserialize, with fields missing from the stream reading as null or
	 * false.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stored exactly as given; the setter does not check the code's format, so any string,
	 * including null, is accepted.
	 */
	private String localeCode;
	/**
	 * The corrector and linguist forward-processing settings are separate enum types held side by
	 * side; setting one never touches the other.
	 */
	private EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing;
	private EditorLinguistForwardStatusProcessingEnum linguistForwardStatusProcessing;
	private String configurationPath;
	/**
	 * Primitive, so it reads false until set, unlike the object fields, which read null.
	 */
	private boolean openInLastEditedUnit;
	/**
	 * Left null when never set; read it through getUsernameVisibilityTO, which substitutes a
	 * default, rather than expecting the field itself to be filled.
	 */
	private EditorUsernameVisibilityTO usernameVisibilityTO;
	private DataFormatterTO dataFormatterTO;
	private ConcordanceAccessLevelEnum concordanceAccessLevel;
	
	/**
	 * Comment rights and comment visibility are independent fields, and this class enforces no
	 * combination between them.
	 */
	private SegmentCommentsEnum commentsRights;
	private CommentVisibilityEnum commentVisibility;

	/**
	 * The two mark-as-locked settings are kept as separate values, and no check ties one to the
	 * other.
	 */
	private XliffDocTranslationStatusEnum markAsLockedFromXliffDocStatus;
	private MarkAsLockedMatchTypeEnum markAsLockedForMatchType;

	private WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility;
	/**
	 * Primitive false until set, like openInLastEditedUnit.
	 */
	private boolean editorOpenedForAllFilesInProject;

	private EditorTerminologyAccessEnum terminologyAccess;
	
	/**
	 * No default is supplied for this settings object, so getCustomPropsSegmentSettings returns
	 * null until the setter is called.
	 */
	private CustomPropsSegmentSettings customPropsSegmentSettings;
	

	public String getLocaleCode() {
		return localeCode;
	}

	public void setLocaleCode(String localeCode) {
		this.localeCode = localeCode;
	}

	public EditorCorrectorForwardStatusProcessingEnum getCorrectorForwardProcessing() {
		return correctorForwardProcessing;
	}

	public void setCorrectorForwardProcessing(EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing) {
		this.correctorForwardProcessing = correctorForwardProcessing;
	}

	public EditorLinguistForwardStatusProcessingEnum getLinguistForwardStatusProcessing() {
		return linguistForwardStatusProcessing;
	}

	public void setLinguistForwardStatusProcessing(EditorLinguistForwardStatusProcessingEnum linguistForwardStatusProcessing) {
		this.linguistForwardStatusProcessing = linguistForwardStatusProcessing;
	}
	public String getConfigurationPath() {
		return configurationPath;
	}

	public void setConfigurationPath(String configurationPath) {
		this.configurationPath = configurationPath;
	}

	public boolean isOpenInLastEditedUnit() {
		return openInLastEditedUnit;
	}

	public void setOpenInLastEditedUnit(boolean openInLastEditedUnit) {
		this.openInLastEditedUnit = openInLastEditedUnit;
	}


	public EditorUsernameVisibilityTO getUsernameVisibilityTO() {
		// When the field is null this builds a new EditorUsernameVisibilityTO on every call and
		// does not store it. Changes a caller makes to that returned object are therefore lost,
		// and two calls return different instances. To change the visibility persistently, build
		// or obtain an object and pass it to setUsernameVisibilityTO.
		return usernameVisibilityTO == null ? new EditorUsernameVisibilityTO() : usernameVisibilityTO;
	}

	public void setUsernameVisibilityTO(
			EditorUsernameVisibilityTO usernameVisibilityTO) {
		this.usernameVisibilityTO = usernameVisibilityTO;
	}

	public DataFormatterTO getDataFormatterTO() {
		return dataFormatterTO;
	}

	public void setDataFormatterTO(DataFormatterTO dataFormatterTO) {
		this.dataFormatterTO = dataFormatterTO;
	}

	public ConcordanceAccessLevelEnum getConcordanceAccessLevel() {
		return concordanceAccessLevel;
	}

	public void setConcordanceAccessLevel(
			ConcordanceAccessLevelEnum concordanceAccessLevel) {
		this.concordanceAccessLevel = concordanceAccessLevel;
	}

	public SegmentCommentsEnum getCommentsRights() {
		return commentsRights;
	}

	public void setCommentsRights(SegmentCommentsEnum commentsRights) {
		this.commentsRights = commentsRights;
	}

	public CommentVisibilityEnum getCommentVisibility() {
		return commentVisibility;
	}

	public void setCommentVisibility(CommentVisibilityEnum commentVisibility) {
		this.commentVisibility = commentVisibility;
	}

	public XliffDocTranslationStatusEnum getMarkAsLockedFromXliffDocStatus() {
		return markAsLockedFromXliffDocStatus;
	}

	public void setMarkAsLockedFromXliffDocStatus(
			XliffDocTranslationStatusEnum markAsLockedFromXliffDocStatus) {
		this.markAsLockedFromXliffDocStatus = markAsLockedFromXliffDocStatus;
	}

	public MarkAsLockedMatchTypeEnum getMarkAsLockedForMatchType() {
		return markAsLockedForMatchType;
	}

	public void setMarkAsLockedForMatchType(
			MarkAsLockedMatchTypeEnum markAsLockedForMatchType) {
		this.markAsLockedForMatchType = markAsLockedForMatchType;
	}

	public boolean isEditorOpenedForAllFilesInProject() {
		return editorOpenedForAllFilesInProject;
	}

	public void setEditorOpenedForAllFilesInProject(
			boolean editorOpenedForAllFilesInProject) {
		this.editorOpenedForAllFilesInProject = editorOpenedForAllFilesInProject;
	}

	public WorkflowStepNamesVisibilityEnum getWorkflowStepNamesVisibility() {
		return workflowStepNamesVisibility;
	}

	public void setWorkflowStepNamesVisibility(
			WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility) {
		this.workflowStepNamesVisibility = workflowStepNamesVisibility;
	}

	public EditorTerminologyAccessEnum getTerminologyAccess() {
		return terminologyAccess;
	}

	public void setTerminologyAccess(EditorTerminologyAccessEnum terminologyAccess) {
		this.terminologyAccess = terminologyAccess;
	}

	public void setCustomPropsSegmentSettings(CustomPropsSegmentSettings customPropsSegmentSettings) {
		this.customPropsSegmentSettings = customPropsSegmentSettings;
	}

	public CustomPropsSegmentSettings getCustomPropsSegmentSettings() {
		return customPropsSegmentSettings;
	}
	

	@Override
	public String toString() {
		// Appends the fields directly rather than through the getters, so an unset
		// usernameVisibilityTO prints as the text null even though its getter would return a
		// default object. A new field must be appended here by hand to appear in the output.
		StringBuilder builder2 = new StringBuilder();
		builder2.append("UserPreferences [localeCode=");
		builder2.append(localeCode);
		builder2.append(", correctorForwardProcessing=");
		builder2.append(correctorForwardProcessing);
		builder2.append(", linguistForwardStatusProcessing=");
		builder2.append(linguistForwardStatusProcessing);
		builder2.append(", configurationPath=");
		builder2.append(configurationPath);
		builder2.append(", openInLastEditedUnit=");
		builder2.append(openInLastEditedUnit);
		builder2.append(", usernameVisibilityTO=");
		builder2.append(usernameVisibilityTO);
		builder2.append(", dataFormatterTO=");
		builder2.append(dataFormatterTO);
		builder2.append(", concordanceAccessLevel=");
		builder2.append(concordanceAccessLevel);
		builder2.append(", commentsRights=");
		builder2.append(commentsRights);
		builder2.append(", commentVisibility=");
		builder2.append(commentVisibility);
		builder2.append(", markAsLockedFromXliffDocStatus=");
		builder2.append(markAsLockedFromXliffDocStatus);
		builder2.append(", markAsLockedForMatchType=");
		builder2.append(markAsLockedForMatchType);
		builder2.append(", workflowStepNamesVisibility=");
		builder2.append(workflowStepNamesVisibility);
		builder2.append(", editorOpenedForAllFilesInProject=");
		builder2.append(editorOpenedForAllFilesInProject);
		builder2.append(", terminologyAccess=");
		builder2.append(terminologyAccess);
		builder2.append(", customPropsSegmentSettings=");
		builder2.append(customPropsSegmentSettings);
		builder2.append("]");
		return builder2.toString();
	}

}
