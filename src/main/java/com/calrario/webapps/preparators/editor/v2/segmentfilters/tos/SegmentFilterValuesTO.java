/*
 * Represents one filter item: a filter id, an optional map of values serialized by Gson under the
 * short key v, and an optional flag marking the item as a profile. Fallback getters turn an unset
 * map and flag into an empty map and false. Equality compares id, values and the profile flag,
 * while the hash uses only id and values.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * (Part of) the payload of a segment filter profile
 */
public class SegmentFilterValuesTO {

	private String id;

	@SerializedName("v")
	// pass segment filter values
	private Map<String, String> values;
	
	// whether this item refers to a filter profile
	private Boolean isProfile;
	
	public SegmentFilterValuesTO() {}

	public SegmentFilterValuesTO(String id, Map<String, String> values) {
		this.id = id;
		this.values = values;
	}

	public String getId() {
		return id;
	}

	public Map<String, String> getValues() {
		return values;
	}

	/**
	 * Returns a fresh empty HashMap when values is null, so writes to that map are not stored on
	 * this object.
	 */
	public Map<String, String> getValuesWithFallback() {
		return values == null ? new HashMap<>() : values;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setValues(Map<String, String> values) {
		this.values = values;
	}

	public Boolean isProfile() {
		return isProfile;
	}

	public boolean isProfileWithFallback() {
		// Unboxes without risk of a NullPointerException, since null reads as false.
		return isProfile == null ? false : isProfile;
	}

	public void setProfile(boolean isProfile) {
		this.isProfile = isProfile;
	}

	@Override
	public int hashCode() {
		final HashCodeBuilder builder = new HashCodeBuilder(17, 31);
		builder.append(id).append(values);
		return builder.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof SegmentFilterValuesTO)) {
			return false;
		}
		
		if (this == obj) {
			return true;
		}
		
		// Exact class match is required here, so a subclass instance never equals an instance of
		// this class.
		if (!getClass().equals(obj.getClass())) {
			return false;
		}
		
		final SegmentFilterValuesTO rhs = (SegmentFilterValuesTO) obj;
		
		final EqualsBuilder builder = new EqualsBuilder();
		builder.append(id, rhs.id)
				.append(values, rhs.values)
				.append(isProfile, rhs.isProfile);
		
		return builder.isEquals();
	}

	@Override
	public String toString() {
		return "SegmentFilterValuesTO [id=" + id + ", values=" + values + ", isProfile=" + isProfile + "]";
	}

	
}
