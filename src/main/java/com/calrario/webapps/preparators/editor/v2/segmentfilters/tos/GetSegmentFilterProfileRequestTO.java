/*
 * Carries the inputs for fetching one segment filter profile: the profile id, the current user's
 * id and name, custom attribute configuration and values, user and workflow step lookups,
 * visibility settings and obtaining restrictions. It is a plain mutable holder with a no-argument
 * constructor and a getter and setter per field. Nothing is validated or defaulted, so every field
 * stays null until its setter is called, and consumers must handle nulls. Setters keep the passed
 * reference, so maps and nested objects are shared with the caller rather than copied.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.calrario.tmapi.CustomAttributesInfoTO;
import com.calrario.webapps.preparators.editor.EditorUsernameVisibilityTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.SegmentFiltersObtainingRestrictionsTO;
import com.calrario.xtmcommon.editorapi.WorkflowStepNamesVisibilityEnum;

import java.util.Map;
import java.util.Set;

/**
 * Data required for segment filter profile retrieval.
 */
public class GetSegmentFilterProfileRequestTO {

	/**
	 * Boxed Long, so an unset profile id reads as null rather than zero.
	 */
	private Long profileId;
	
	private String currentUserId;
	
	private String currentUserName;
	
	/**
	 * the filtering configuration (for custom attributes) for the project from which segments are retrieved 
	 */
	private CustomAttributesInfoTO customAttributesConf;

	/**
	 * Maps each string key to a set of strings; the map and its sets are stored as given, so later
	 * changes by the caller show through the getter.
	 */
	private Map<String, Set<String>> availableCustomAttributes;

	private Map<String, String> usersMap;

	private EditorUsernameVisibilityTO usernameVisibilityTO;

	/**
	 * Enum value that stays null if never set; no default is chosen here.
	 */
	private WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility;

	/**
	 * String-to-string map held by reference, like the other maps in this class.
	 */
	private Map<String, String> workflowStepsMappingForInterface;

	/**
	 * restrictions relevant for the segment filters obtaining process
	 */
	private SegmentFiltersObtainingRestrictionsTO obtainingRestrictions;

	public Long getProfileId() {
		return profileId;
	}

	public void setProfileId(Long profileId) {
		this.profileId = profileId;
	}

	public String getCurrentUserId() {
		return currentUserId;
	}

	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}

	public String getCurrentUserName() {
		return currentUserName;
	}

	public void setCurrentUserName(String currentUserName) {
		this.currentUserName = currentUserName;
	}

	public CustomAttributesInfoTO getCustomAttributesConf() {
		return customAttributesConf;
	}

	public void setCustomAttributesConf(CustomAttributesInfoTO customAttributesConf) {
		this.customAttributesConf = customAttributesConf;
	}

	public Map<String, Set<String>> getAvailableCustomAttributes() {
		return availableCustomAttributes;
	}

	public void setAvailableCustomAttributes(Map<String, Set<String>> availableCustomAttributes) {
		this.availableCustomAttributes = availableCustomAttributes;
	}

	public Map<String, String> getUsersMap() {
		return usersMap;
	}

	public void setUsersMap(Map<String, String> usersMap) {
		this.usersMap = usersMap;
	}

	public EditorUsernameVisibilityTO getUsernameVisibilityTO() {
		return usernameVisibilityTO;
	}

	public void setUsernameVisibilityTO(EditorUsernameVisibilityTO usernameVisibilityTO) {
		this.usernameVisibilityTO = usernameVisibilityTO;
	}
	
	public WorkflowStepNamesVisibilityEnum getWorkflowStepNamesVisibility() {
		return workflowStepNamesVisibility;
	}

	public void setWorkflowStepNamesVisibility(WorkflowStepNamesVisibilityEnum workflowStepNamesVisibility) {
		this.workflowStepNamesVisibility = workflowStepNamesVisibility;
	}

	public Map<String, String> getWorkflowStepsMappingForInterface() {
		return workflowStepsMappingForInterface;
	}

	public void setWorkflowStepsMappingForInterface(Map<String, String> workflowStepsMappingForInterface) {
		this.workflowStepsMappingForInterface = workflowStepsMappingForInterface;
	}

	public SegmentFiltersObtainingRestrictionsTO getObtainingRestrictions() {
		return obtainingRestrictions;
	}

	public void setObtainingRestrictions(SegmentFiltersObtainingRestrictionsTO obtainingRestrictions) {
		this.obtainingRestrictions = obtainingRestrictions;
	}

	
}
