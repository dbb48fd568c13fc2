/*
 * Filter that holds a set of state qualifiers, with STATE_QUALIFIER_FILTER as its type.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.tmapi.StateQualifier;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StateQualifierSegmentFilter extends SimpleSegmentFilter {

  private static final long serialVersionUID = 1L;

  private Set<StateQualifier> stateQualifiers;

  public StateQualifierSegmentFilter() {
    super(SegmentFilterType.STATE_QUALIFIER_FILTER);
  }

  /**
   * Stores the caller's set without copying it, so later changes to that set show in the filter.
   */
  public StateQualifierSegmentFilter(Set<StateQualifier> stateQualifiers) {
    super(SegmentFilterType.STATE_QUALIFIER_FILTER);
    this.stateQualifiers = stateQualifiers;
  }

  private StateQualifierSegmentFilter(StateQualifierSegmentFilter other) {
    // The copy gets a new HashSet so the two filters can change independently; a null set stays
    // null.
    this(other.stateQualifiers != null ? new HashSet<>(other.stateQualifiers) : null);
  }

  @Override
  public ISegmentFilter copy() {
    return new StateQualifierSegmentFilter(this);
  }
}
