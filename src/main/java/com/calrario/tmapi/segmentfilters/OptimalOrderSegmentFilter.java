/*
 * Segment filter of type OPTIMAL_PATH_SEGMENT_FILTER carrying one XLIFF file path, and copy
 * returns a new instance with the same path through the private constructor.
 */
package com.calrario.tmapi.segmentfilters;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OptimalOrderSegmentFilter extends SimpleSegmentFilter {

	private static final long serialVersionUID = 1L;

	private String xliffFilePath;

	public OptimalOrderSegmentFilter() {
		super(SegmentFilterType.OPTIMAL_PATH_SEGMENT_FILTER);
	}

	private OptimalOrderSegmentFilter(OptimalOrderSegmentFilter other) {
		// this() sets the filter type before the path is taken over.
		this();
		this.xliffFilePath = other.xliffFilePath;
	}

	@Override
	public ISegmentFilter copy() {
		return new OptimalOrderSegmentFilter(this);
	}
}
