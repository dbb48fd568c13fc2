/*
 * Filter with no settings of its own, typed USER_ASSIGNED_SEGMENT_FILTER; copying simply builds a
 * new empty instance.
 */
package com.calrario.tmapi.segmentfilters;

import lombok.ToString;

@ToString
public class UserAssignedFilter extends SimpleSegmentFilter {

  private static final long serialVersionUID = 1L;

  public UserAssignedFilter() {

    super(SegmentFilterType.USER_ASSIGNED_SEGMENT_FILTER);
  }

  private UserAssignedFilter(UserAssignedFilter other) {
    this();
  }


  @Override
  public ISegmentFilter copy() {
    return new UserAssignedFilter(this);
  }
}
