/*
 * Holds one user's editor settings as a mutable bean: how corrector and linguist forward-status
 * changes are processed, where usernames are shown, and access levels for concordance,
 * terminology, segment comments, segment locking and custom segment properties. Setters store
 * whatever they are given, including null. Only the username-visibility getter replaces null with
 * a default. toString and toCustomString build a one-line summary in which some unset fields are
 * left out.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.tmapi.ConcordanceAccessLevelEnum;
import com.calrario.tmapi.CustomPropsSegmentSettings;
import com.calrario.tmapi.EditorCorrectorForwardStatusProcessingEnum;
import com.calrario.tmapi.EditorLinguistForwardStatusProcessingEnum;
import com.calrario.xtmcommon.editorapi.EditorTerminologyAccessEnum;
import com.calrario.xtmcommon.editorapi.SegmentCommentsEnum;
import com.calrario.xtmcommon.tmapi.SegmentLockRightEnum;

public class EditorUserPreferencesTO {

	private EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing;
	private EditorLinguistForwardStatusProcessingEnum linguistForwardStatusProcessing;
	private EditorUsernameVisibilityTO usernameVisibilityTO;
	private ConcordanceAccessLevelEnum concordanceAccessLevel;
	private EditorTerminologyAccessEnum terminologyAccessLevel;
	private SegmentCommentsEnum commentsRights;
	private CustomPropsSegmentSettings customPropsSegmentSettings;
	private SegmentLockRightEnum segmentLockRight;

	public EditorCorrectorForwardStatusProcessingEnum getCorrectorForwardProcessing() {
		return correctorForwardProcessing;
	}

	public void setCorrectorForwardProcessing(
			EditorCorrectorForwardStatusProcessingEnum correctorForwardProcessing) {
		this.correctorForwardProcessing = correctorForwardProcessing;
	}

	public EditorLinguistForwardStatusProcessingEnum getLinguistForwardStatusProcessing() {
		return linguistForwardStatusProcessing;
	}

	public void setLinguistForwardStatusProcessing(
			EditorLinguistForwardStatusProcessingEnum linguistForwardStatusProcessing) {
		this.linguistForwardStatusProcessing = linguistForwardStatusProcessing;
	}

	public EditorUsernameVisibilityTO getUsernameVisibilityTO() {
		// When no visibility object was set, a new one is created on every call and not stored.
		// Its six flags are all false, and changes made to it are lost, so call
		// setUsernameVisibilityTO first if edits must be kept.
		return (usernameVisibilityTO == null) ? new EditorUsernameVisibilityTO() : usernameVisibilityTO;
	}

	public void setUsernameVisibilityTO(EditorUsernameVisibilityTO usernameVisibilityTO) {
		this.usernameVisibilityTO = usernameVisibilityTO;
	}
	
	public ConcordanceAccessLevelEnum getConcordanceAccessLevel() {
		return concordanceAccessLevel;
	}

	public void setConcordanceAccessLevel(ConcordanceAccessLevelEnum concordanceAccessLevel) {
		this.concordanceAccessLevel = concordanceAccessLevel;
	}

	public EditorTerminologyAccessEnum getTerminologyAccessLevel() {
		return terminologyAccessLevel;
	}

	public void setTerminologyAccessLevel(EditorTerminologyAccessEnum terminologyAccessEnum) {
		this.terminologyAccessLevel = terminologyAccessEnum;
	}
	
	public SegmentCommentsEnum getCommentsRights() {
		return commentsRights;
	}

	public void setCommentsRights(SegmentCommentsEnum commentsRights) {
		this.commentsRights = commentsRights;
	}

	public void setCustomPropsSegmentSettings(
			CustomPropsSegmentSettings customPropsSegmentSettings) {
		this.customPropsSegmentSettings = customPropsSegmentSettings;
	}

	public CustomPropsSegmentSettings getCustomPropsSegmentSettings() {
		return customPropsSegmentSettings;
	}

	public SegmentLockRightEnum getSegmentLockRight() {
		return segmentLockRight;
	}

	public void setSegmentLockRight(SegmentLockRightEnum segmentLockRight) {
		this.segmentLockRight = segmentLockRight;
	}

	@Override
	public String toString() {
		return toCustomString();
	}
	
	/**
	 * Only correctorForwardProcessing, linguistForwardStatusProcessing and commentsRights are
	 * skipped when null; the other fields always print, as "null" if unset. Each separator belongs
	 * to the field after it, so with correctorForwardProcessing null and
	 * linguistForwardStatusProcessing set, the text begins "EditorUserPreferencesTO [,
	 * linguistForwardStatusProcessing=".
	 */
	public String toCustomString() {
		
		StringBuilder info = new StringBuilder();
		info.append("EditorUserPreferencesTO [");
		if(correctorForwardProcessing != null){
			info.append("correctorForwardProcessing=");
			info.append(correctorForwardProcessing);
		}
		if(linguistForwardStatusProcessing != null){
			info.append(", linguistForwardStatusProcessing=");
			info.append(linguistForwardStatusProcessing);
		}
		info.append(", usernameVisibilityTO=");
		// Reads the field directly rather than through the getter, so an unset value prints null
		// instead of a default object.
		info.append(usernameVisibilityTO);
		info.append(", concordanceAccessLevel=");
		info.append(concordanceAccessLevel);
		// The label is terminologyAccessEnum although the field is terminologyAccessLevel, so
		// anything matching on this text must use the label.
		info.append(", terminologyAccessEnum=");
		info.append(terminologyAccessLevel);
		if(commentsRights != null){
			info.append(", commentsRights=");
			info.append(commentsRights);
		}		
		info.append(", customPropsSegmentSettings=");
		info.append(customPropsSegmentSettings);
		info.append(", segmentLockRight=");
		info.append(segmentLockRight);
		info.append("]");
		
		return info.toString();
	}

}
