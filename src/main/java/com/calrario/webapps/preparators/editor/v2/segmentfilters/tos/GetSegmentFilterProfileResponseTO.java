/*
 * Response payload for one segment filter profile, extending the shared JSON response type. It
 * adds the profile's id, name and ownership flag, its chosen filters, and the grouped list of
 * filters on offer. Fields are filled through setters, and toString lists all five for logging.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.calrario.webappcommon.utilities.dto.GeneralJSONResponseTO;

import java.util.List;

/**
 * A response holding the requested segment filter profile. 
 */
public class GetSegmentFilterProfileResponseTO extends GeneralJSONResponseTO {

	private Long profileId;
	
	private String name;
	
	/**
	 * Primitive, so it reads false until set; unlike profileId it can never be null.
	 */
	private boolean userOwned;

	private SegmentFilterDetailsTO selectedFilters;
	
	/**
	 * Each group holds its own item list; this outer list is null if never set.
	 */
	private List<SegmentFiltersGroupTO> availableFilters;

	public Long getProfileId() {
		return profileId;
	}

	public void setProfileId(Long profileId) {
		this.profileId = profileId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isUserOwned() {
		return userOwned;
	}

	public void setUserOwned(boolean userOwned) {
		this.userOwned = userOwned;
	}

	public SegmentFilterDetailsTO getSelectedFilters() {
		return selectedFilters;
	}

	public void setSelectedFilters(SegmentFilterDetailsTO selectedFilters) {
		this.selectedFilters = selectedFilters;
	}

	public List<SegmentFiltersGroupTO> getAvailableFilters() {
		return availableFilters;
	}

	public void setAvailableFilters(List<SegmentFiltersGroupTO> availableFilters) {
		this.availableFilters = availableFilters;
	}

	@Override
	public String toString() {
		return "GetSegmentFilterProfileResponseTO [profileId=" + profileId
				+ ", name=" + name + ", userOwned=" + userOwned
				+ ", selectedFilters=" + selectedFilters
				+ ", availableFilters=" + availableFilters + "]";
	}
	
	
}
