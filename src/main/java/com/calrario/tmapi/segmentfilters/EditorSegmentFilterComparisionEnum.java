/*
 * Comparison modes a filter holds through ISegmentFilter.setComparisonType: is, is not and in
 * range.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * Enumeration of all possible operands that can be used in editor segment filter
 */
public enum EditorSegmentFilterComparisionEnum {
    IS,
    IS_NOT,
    IN_RANGE
}
