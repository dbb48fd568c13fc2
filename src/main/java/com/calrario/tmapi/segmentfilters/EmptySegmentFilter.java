/*
 * Filter with no parameters, tagged EMPTY_SEGMENT_FILTER. Its copy and its text form carry nothing
 * beyond the type.
 */
package com.calrario.tmapi.segmentfilters;

public class EmptySegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor
     */
    public EmptySegmentFilter() {
        super(SegmentFilterType.EMPTY_SEGMENT_FILTER);
    }
    
    /**
     * Private constructor to avoid using it directly
     * @param other the segment filter to clone
     */
    private EmptySegmentFilter(EmptySegmentFilter other) {
        // The argument is ignored, and this() alone gives the copy its type because there are no
        // fields to transfer.
        this();
    }

    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new EmptySegmentFilter(this);
    }

    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("EmptySegmentFilter()");
        return buffer.toString();
    }
}
