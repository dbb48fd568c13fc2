/*
 * Parameterless filter tagged LQA_ERRORS. copy() makes a new instance through a private copy
 * constructor and toString prints fixed text.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * LQA errors segment filter parameters
 */
public class LqaErrorsFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor
     */
    public LqaErrorsFilter() {
        super(SegmentFilterType.LQA_ERRORS);
    }
    
    /**
     * Private constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private LqaErrorsFilter(LqaErrorsFilter other) {
        // Nothing is read from the source. this() sets the type, which is the only state this
        // filter has.
        this();
    }
    
    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new LqaErrorsFilter(this);
    }
    
    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("LqaErrorsFilter()");
        return buffer.toString();
    }
}
