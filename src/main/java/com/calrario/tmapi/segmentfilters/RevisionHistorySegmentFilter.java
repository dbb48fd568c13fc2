/*
 * Segment filter of type REVISION_HISTORY_FILTER carrying a workflow step name, and copy returns a
 * new instance holding the same string via the private constructor.
 */
package com.calrario.tmapi.segmentfilters;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RevisionHistorySegmentFilter extends SimpleSegmentFilter {

	private static final long serialVersionUID = 1L;

	private String workflowStep;

	public RevisionHistorySegmentFilter() {
		super(SegmentFilterType.REVISION_HISTORY_FILTER);
	}

	private RevisionHistorySegmentFilter(RevisionHistorySegmentFilter other) {
		this();
		this.workflowStep = other.workflowStep;
	}

	@Override
	public ISegmentFilter copy() {
		return new RevisionHistorySegmentFilter(this);
	}
}
