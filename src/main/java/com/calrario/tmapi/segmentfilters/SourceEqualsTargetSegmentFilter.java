/*
 * Filter with no settings of its own, identified only by its SOURCE_EQUALS_TARGET_FILTER type.
 */
package com.calrario.tmapi.segmentfilters;

import lombok.ToString;

@ToString
public class SourceEqualsTargetSegmentFilter extends SimpleSegmentFilter {
  private static final long serialVersionUID = 1L;

  public SourceEqualsTargetSegmentFilter() {

    super(SegmentFilterType.SOURCE_EQUALS_TARGET_FILTER);
  }

  /**
   * The argument is ignored because there is no field to carry over; copy() still returns a fresh
   * instance.
   */
  private SourceEqualsTargetSegmentFilter(SourceEqualsTargetSegmentFilter other) {
    this();
  }

  @Override
  public ISegmentFilter copy() {
    return new SourceEqualsTargetSegmentFilter(this);
  }

}
