/*
 * Auto-applicable modes for MatchesSegmentFilter, where ALL_EXCEPT_REPEATS is the only one.
 */
package com.calrario.tmapi.segmentfilters;

public enum SegmentFilterAutoApplicableTypeEnum {
    ALL_EXCEPT_REPEATS;
}
