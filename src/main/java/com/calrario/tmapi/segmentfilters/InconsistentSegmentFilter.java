/*
 * Holds the set of inconsistency types to filter by, tagged INCONSISTENT_SEGMENT_FILTER. copy()
 * rebuilds the filter through a private copy constructor that passes a copy of the set to the set-taking
 * constructor.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.EnumSet;

/**
 * Inconsistent segment filter parameters
 */
public class InconsistentSegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    /**
     * The inconsistency types to filter by
     */
    private EnumSet<SegmentInconsistencyTypeEnum> inconsistencyTypes;
    
    /**
     * Constructor
     */
    public InconsistentSegmentFilter() {
        super(SegmentFilterType.INCONSISTENT_SEGMENT_FILTER);
    }
    
    /**
     * Constructs the inconsistent segment filter with provided inconsistency types
     * @param inconsistencyTypes the inconsistency types to filter by
     */
    public InconsistentSegmentFilter(EnumSet<SegmentInconsistencyTypeEnum> inconsistencyTypes) {
        this();
        // The set is stored without a defensive copy or a null check, so a null set stays null and
        // toString prints null.
        this.inconsistencyTypes = inconsistencyTypes;
    }
    
    /**
     * Private copy constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private InconsistentSegmentFilter(InconsistentSegmentFilter other) {
        // A new EnumSet is made, so the copy and the original do not share one set. A null set
        // stays null.
        this(other.inconsistencyTypes == null ? null : EnumSet.copyOf(other.inconsistencyTypes));
    }
    
    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new InconsistentSegmentFilter(this);
    }
    
    public EnumSet<SegmentInconsistencyTypeEnum> getInconsistencyTypes() {
        return inconsistencyTypes;
    }

    public void setInconsistencyTypes(EnumSet<SegmentInconsistencyTypeEnum> inconsistencyTypes) {
        this.inconsistencyTypes = inconsistencyTypes;
    }

    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("InconsistentSegmentFilter(");
        buffer.append("inconsistencyTypes=").append(getInconsistencyTypes());
        buffer.append(")");
        
        return buffer.toString();
    }
}
