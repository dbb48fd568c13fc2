/*
 * Parameterless filter tagged INVALID_LENGTH. Only its type distinguishes it, so copy() yields a
 * fresh instance of the same type and toString prints fixed text.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * Segment filter for list of invalid unit in the length
 */
public class InvalidLengthFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor
     */
    public InvalidLengthFilter() {
        super(SegmentFilterType.INVALID_LENGTH);
    }
    
    /**
     * Private constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private InvalidLengthFilter(InvalidLengthFilter other) {
        // The source filter is never read. this() alone sets the type, which is the only state the
        // copy needs.
        this();
    }

    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new InvalidLengthFilter(this);
    }

    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("InvalidLengthFilter()");
        return buffer.toString();
    }
    
}
