/*
 * Parameterless filter tagged INVALID_SEGMENT_FILTER. copy() returns a new instance and toString
 * returns fixed text.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * Invalid segment filter parameters
 */
public class InvalidSegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor
     */
    public InvalidSegmentFilter() {
        super(SegmentFilterType.INVALID_SEGMENT_FILTER);
    }
    
    /**
     * Copy constructor
     * @param other the segment filter to clone
     */
    public InvalidSegmentFilter(InvalidSegmentFilter other) {
        // Unlike the other filters here, this copy constructor is public and calls super directly
        // instead of this(). The argument is never read, so passing null also works.
        super(SegmentFilterType.INVALID_SEGMENT_FILTER);
    }
    
    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new InvalidSegmentFilter(this);
    }
    
    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("InvalidSegmentFilter()");
        return buffer.toString();
    }
}
