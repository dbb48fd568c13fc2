/*
 * Contract shared by every segment filter: a fixed type, a settable comparison mode, and copy(),
 * which ISegmentFilterFactory.create calls before setting the comparison type on the result.
 */
package com.calrario.tmapi.segmentfilters;

public interface ISegmentFilter {

    /**
     * Retrieves the segment filter type
     * @return the segment filter type
     */
    SegmentFilterType getType();
    /**
     * Sets the segment filter comparison type
     */
    void setComparisonType(EditorSegmentFilterComparisionEnum comparisonType);

    /**
     * Retrieves the segment filter comparison type
     * @return  the segment filter comparison type
     */
    EditorSegmentFilterComparisionEnum getComparisonType();
    
    /**
     * Returns a copy of the filter
     */
    ISegmentFilter copy();
}
