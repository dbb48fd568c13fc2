/*
 * Filter that holds a set of translation statuses together with a workflow step name, typed
 * STATUS_SEGMENT_FILTER.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.tmapi.TranslationStatus;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StatusSegmentFilter extends SimpleSegmentFilter {
  private static final long serialVersionUID = 1L;
  private Set<TranslationStatus> status;
  private String workflowStep;


  /**
   * The statuses set is kept by reference, not copied.
   */
  public StatusSegmentFilter(Set<TranslationStatus> statuses, String workflowStep) {

    super(SegmentFilterType.STATUS_SEGMENT_FILTER);
    this.status = statuses;
    this.workflowStep = workflowStep;
  }

  public StatusSegmentFilter() {
    super(SegmentFilterType.STATUS_SEGMENT_FILTER);
  }

  private StatusSegmentFilter(StatusSegmentFilter other) {
    // copy() duplicates the status set into a new HashSet, keeping null as null, and shares the
    // immutable step string.
    this(other.status != null ? new HashSet<>(other.status) : null, other.workflowStep);
  }


  @Override
  public ISegmentFilter copy() {
    return new StatusSegmentFilter(this);
  }

}
