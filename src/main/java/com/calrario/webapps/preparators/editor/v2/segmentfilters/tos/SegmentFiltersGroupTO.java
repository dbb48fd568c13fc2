/*
 * Groups filter items under a localized label, a group name and a group type. Two factories set
 * the type: createForSingle gives SINGLE_FILTERS with any chosen name, and createForProfiles fixes
 * both name and type to FILTER_PROFILES. The item list starts empty and grows through addItem.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.calrario.tmapi.segmentfilters.ISegmentFilterGroupItem;

import java.util.ArrayList;
import java.util.List;

public class SegmentFiltersGroupTO {

	public static enum SegmentFiltersGroupName {
		FILTER_PROFILES,
		FAVOURITES,
		CUSTOM_ATTRIBUTES,
		OTHER
	}
	
	public static enum SegmentFiltersGroupType {
		SINGLE_FILTERS,
		FILTER_PROFILES
	}
	
	private final String localizedName;
	
	private final SegmentFiltersGroupName name;

	private final SegmentFiltersGroupType type;
	
	/**
	 * The reference is final, but the list is mutable and getItems exposes it directly, so callers
	 * can also add or remove items through it.
	 */
	private final List<ISegmentFilterGroupItem> items;

	public static SegmentFiltersGroupTO createForSingle(String localizedName, SegmentFiltersGroupName name) {
		return new SegmentFiltersGroupTO(localizedName, name, SegmentFiltersGroupType.SINGLE_FILTERS);
	}
	
	public static SegmentFiltersGroupTO createForProfiles(String localizedName) {
		return new SegmentFiltersGroupTO(localizedName, SegmentFiltersGroupName.FILTER_PROFILES, SegmentFiltersGroupType.FILTER_PROFILES);
	}
	
	private SegmentFiltersGroupTO(String localizedName, SegmentFiltersGroupName name, SegmentFiltersGroupType type) {
		super();
		this.localizedName = localizedName;
		this.name = name;
		this.type = type;
		this.items = new ArrayList<>();
	}

	public String getLocalizedName() {
		return localizedName;
	}

	public SegmentFiltersGroupName getName() {
		return name;
	}

	public SegmentFiltersGroupType getType() {
		return type;
	}

	public List<ISegmentFilterGroupItem> getItems() {
		return items;
	}
	
	public void addItem(ISegmentFilterGroupItem item) {
		items.add(item);
	}
}
