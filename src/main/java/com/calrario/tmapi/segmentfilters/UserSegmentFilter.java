/*
 * Filter that holds a set of user ids and a step name, plus a nonEditorIdsUsed flag that starts
 * false.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class UserSegmentFilter extends SimpleSegmentFilter {
  private static final long serialVersionUID = 1L;
  private Set<String> userIds;
  private String step;
  private boolean nonEditorIdsUsed = false;

  public UserSegmentFilter() {

    super(SegmentFilterType.USER_SEGMENT_FILTER);
  }

  private UserSegmentFilter(UserSegmentFilter other) {
    this();
    // The copy gets a new HashSet so the two filters can change independently; a null set stays
    // null.
    this.userIds = other.userIds != null ? new HashSet<>(other.userIds) : null;
    this.step = other.step;
    this.nonEditorIdsUsed = other.nonEditorIdsUsed;
  }

  @Override
  public ISegmentFilter copy() {
    return new UserSegmentFilter(this);
  }

}
