/*
 * Segment filter that selects segments by an integer range, minus any numbers in an exclusion set.
 * copy() gives a filter with its own exclusion set but the same range object.
 */
package com.calrario.tmapi.segmentfilters;

import com.google.common.collect.Sets;
import com.calrario.common.ranges.AIntegerRange;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SegmentsRangeFilter extends SimpleSegmentFilter {
  private static final long serialVersionUID = 1L;
  private AIntegerRange range;
  // This is a blacklisted set of segment numbers - if there are any numbers that should be excluded from the range
  private Set<Integer> excludingSet = Sets.newTreeSet();

  public SegmentsRangeFilter() {

    super(SegmentFilterType.SEGMENTS_RANGE_FILTER);
  }

  private SegmentsRangeFilter(SegmentsRangeFilter other) {
    this();
    this.range = other.range;
    // The copy holds a HashSet, so unlike a newly built filter, its exclusions are not kept in
    // sorted order.
    this.excludingSet = Sets.newHashSet(other.excludingSet);
  }

  @Override
  public ISegmentFilter copy() {
    return new SegmentsRangeFilter(this);
  }
}
