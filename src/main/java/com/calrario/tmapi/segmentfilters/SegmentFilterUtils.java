/*
 * Static helpers that classify a segment filter by the type it reports, so callers can recognise
 * repetition-match and optimal-path filters without instanceof checks.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.List;
import java.util.Optional;

public class SegmentFilterUtils {

  private SegmentFilterUtils() {
    // hides constructor
  }

  /**
   * Checks whether the given filter is a matches filter that includes the repetitions match type.
   *
   * @return true if the filter is a matches filter containing repetitions
   */
  public static boolean isRepetitionFilter(ISegmentFilter filter) {
    boolean result = false;

    // The cast below assumes every filter that reports MATCHES_SEGMENT_FILTER is a
    // MatchesSegmentFilter; any other class with that type would throw ClassCastException.
    if (filter.getType() == SegmentFilterType.MATCHES_SEGMENT_FILTER) {
      MatchesSegmentFilter matchSegmentFilter = (MatchesSegmentFilter) filter;
      List<MatchSegmentFilterTO> segmentFilterTO = matchSegmentFilter.getSegmentFilterTO();
      // One REPETITIONS entry among several is enough to return true, while an empty list gives
      // false.
      Optional<MatchSegmentFilterTO> repetitionMatchTO =
          Optional.ofNullable(segmentFilterTO).flatMap(list -> list.stream()
              .filter(item -> item.getMatchType() == MatchType.REPETITIONS).findAny());
      result = repetitionMatchTO.isPresent();
    }

    return result;
  }

  public static boolean isOptimalPathFilter(ISegmentFilter filter) {
    boolean result = (filter.getType() == SegmentFilterType.OPTIMAL_PATH_SEGMENT_FILTER);
    return result;
  }
}
