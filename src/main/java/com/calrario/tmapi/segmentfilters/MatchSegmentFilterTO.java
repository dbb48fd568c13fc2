/*
 * Serializable pair of a match type and an integer range used as match filter parameters. Both
 * start null and are set only through setters, and toString shows both for logging.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.common.ranges.AIntegerRange;

import java.io.Serializable;

/**
 * Match filter parameters
 */
public class MatchSegmentFilterTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The match type
     */
    private MatchType matchType;

    /**
     * Percentage range of fuzzy matched segments
     */
    private AIntegerRange range;

    public MatchType getMatchType() {
        return matchType;
    }
    
    public AIntegerRange getRange() {
        return range;
    }
    
    public void setMatchType(MatchType matchType) {
        this.matchType = matchType;
    }
    
    public void setRange(AIntegerRange range) {
        this.range = range;
    }
 
    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("MatchSegmentFilterTO(");
        buffer.append("matchType=").append(getMatchType());
        // The range is printed through its own toString, or as null when unset.
        buffer.append(", range=").append(getRange());
        buffer.append(")");
        
        return buffer.toString();
    }
    
}
