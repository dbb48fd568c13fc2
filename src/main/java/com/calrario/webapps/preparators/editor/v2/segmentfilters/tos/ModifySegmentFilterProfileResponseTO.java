/*
 * Reports the outcome of saving or deleting a segment filter profile back to the client, extending
 * the shared JSON response type. It carries the refreshed wrapper and JSON of available filters,
 * any custom attribute filters created during the save, the current filter details and selection,
 * and the identifiers of the saved or deleted profile. Callers fill only the fields relevant to
 * the action; the rest stay null, or false for reloadPage. The saved custom attribute map is
 * created lazily by addSavedCustomAttributeFilter.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.calrario.tmapi.segmentfilters.SegmentFiltersWrapper;
import com.calrario.webappcommon.utilities.dto.GeneralJSONResponseTO;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * A response holding the result of a modification request for a profile of segment filters,
 * and a new wrapper of available filters (reflecting the changes done by the request).
 */
public class ModifySegmentFilterProfileResponseTO extends GeneralJSONResponseTO {

	/**
	 * the updated details of the available filters, including the new custom attribute filters (if any) 
	 */
	private SegmentFiltersWrapper filtersWrapper;
	
	/**
	 * a map of new added customAttribute filters. Key is the attributeKey, value is the id of the added filterDef 
	 */
	private Map<String, String> savedCustomAttributeFilters;
	
	/**
	 * the filters JSON available for the user (including the potentially new custom attribute filters)
	 */
	private String filtersJSON;
	
	/**
	 * the details of the current filters
	 */
	private String currentFilterDetails;
	
	/**
	 * the id of the profile which was deleted
	 */
	private Long deletedProfileId;
	
	/**
	 * set to TRUE in case the whole page needs to be reloaded after the update to have all the necessary data refreshed
	 */
	private boolean reloadPage;

	/**
	 * the updated selection of the current filters
	 */
	private String updatedCurrentFiltersSelection;
	
	/**
	 * the name of the profile that had been updated
	 */
	private String updatedProfileName;

	/**
	 * the id of the profile that had been saved
	 */
	private Long savedProfileId;

	/**
	 * the availability of the saved profile information (if the profile had been saved)
	 */
	private Long savedProfileAvailabilityId;

	/**
	 * Associates the attribute name with the id of the relevant filter definition.
	 * @param attributeName not null (and no check for that is done)
	 * @param filterDefId  not null (and no check for that is done)
	 */
	public void addSavedCustomAttributeFilter(String attributeName, String filterDefId) {
		// Lazy creation keeps the map null when no custom attribute filter was added, so the
		// getter returns null rather than an empty map in that case.
		if (savedCustomAttributeFilters == null) {
			savedCustomAttributeFilters = new HashMap<String, String>();
		}
		
		// HashMap put replaces any earlier id for the same attribute name, so the last call wins;
		// for example, adding ("size", "7") then ("size", "9") leaves only "9".
		savedCustomAttributeFilters.put(attributeName, filterDefId);
	}
	
	public SegmentFiltersWrapper getFiltersWrapper() {
		return filtersWrapper;
	}


	public void setFiltersWrapper(SegmentFiltersWrapper filtersWrapper) {
		this.filtersWrapper = filtersWrapper;
	}


	public Map<String, String> getSavedCustomAttributeFilters() {
		return savedCustomAttributeFilters;
	}


	/**
	 * Replaces the whole map, including any entries built up by addSavedCustomAttributeFilter;
	 * later add calls then write into the map passed here.
	 */
	public void setSavedCustomAttributeFilters(Map<String, String> savedCustomAttributeFilters) {
		this.savedCustomAttributeFilters = savedCustomAttributeFilters;
	}


	public String getFiltersJSON() {
		return filtersJSON;
	}


	public void setFiltersJSON(String filtersJSON) {
		this.filtersJSON = filtersJSON;
	}
	

	public String getCurrentFilterDetails() {
		return currentFilterDetails;
	}

	public void setCurrentFilterDetails(String currentFilterDetails) {
		this.currentFilterDetails = currentFilterDetails;
	}

	public Long getDeletedProfileId() {
		return deletedProfileId;
	}
	
	public void setDeletedProfileId(Long deletedProfileId) {
		this.deletedProfileId = deletedProfileId;
	}
	
	public boolean isReloadPage() {
		return reloadPage;
	}

	/**
	 * Primitive flag, so it reads false unless explicitly set.
	 */
	public void setReloadPage(boolean reloadPage) {
		this.reloadPage = reloadPage;
	}

	public String getUpdatedCurrentFiltersSelection() {
		return updatedCurrentFiltersSelection;
	}

	public void setUpdatedCurrentFiltersSelection(String updatedCurrentFiltersSelection) {
		this.updatedCurrentFiltersSelection = updatedCurrentFiltersSelection;
	}
	
	public String getUpdatedProfileName() {
		return updatedProfileName;
	}

	public void setUpdatedProfileName(String updatedProfileName) {
		this.updatedProfileName = updatedProfileName;
	}
	
	/**
	 * Stores the name HTML-escaped with StringEscapeUtils.escapeHtml4, so a name like a<b is kept
	 * as a&lt;b, while null stays null. Use setUpdatedProfileName when the value is already
	 * escaped or must stay raw.
	 */
	public void setUpdatedProfileNameWithEscaping(String profileName) {
		this.updatedProfileName = profileName == null ? null : StringEscapeUtils.escapeHtml4(profileName);
	}

	public Long getSavedProfileId() {
		return savedProfileId;
	}

	public void setSavedProfileId(Long savedProfileId) {
		this.savedProfileId = savedProfileId;
	}

	public Long getSavedProfileAvailabilityId() {
		return savedProfileAvailabilityId;
	}

	public void setSavedProfileAvailabilityId(Long savedProfileAvailabilityId) {
		this.savedProfileAvailabilityId = savedProfileAvailabilityId;
	}
	
}
