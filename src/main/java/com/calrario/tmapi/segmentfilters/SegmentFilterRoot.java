/*
 * Top-level container of segment filters plus flags and a comparison type, with Lombok @Data
 * accessors, where the type is always ALLOW_ALL_SEGMENT_FILTER and copy always throws.
 */
package com.calrario.tmapi.segmentfilters;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SegmentFilterRoot implements ISegmentFilter, Serializable {

	private static final long serialVersionUID = 1L;

	private List<ISegmentFilter> segmentFilters;

	private boolean fullfillAllFilters;

	private EditorSegmentFilterComparisionEnum comparisonType;

	/**
	 * Lombok drops the is prefix here, so the setter is setSpecificOrderFilterEnabled.
	 */
	private boolean isSpecificOrderFilterEnabled;

	@Override
	public SegmentFilterType getType() {
		return SegmentFilterType.ALLOW_ALL_SEGMENT_FILTER;
	}

	@Override
	public ISegmentFilter copy() {
		throw new UnsupportedOperationException("This operation is not available for SegmentFilterRoot instance");
	}

}
