/*
 * Holds a set of segment ids as one serializable group. The default constructor starts with an
 * empty HashSet, while the other constructor and the setter store the caller's set itself, so
 * later changes to that set show through here. isNotEmpty is the negation of isEmpty, which
 * delegates to ArrayUtils.isEmpty.
 */
package com.calrario.tmapi.inconsistency;

import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class SegmentGroup implements Serializable {

    private static final long serialVersionUID = -7894616219355213170L;
    /**
     * The set of segments ids included in the segment group
     */
    private Set<Integer> segmentsIds;
    
    /**
     * Default constructor
     */
    public SegmentGroup() {
        this.segmentsIds = new HashSet<>();
    }
    
    /**
     * Constructor
     * @param segmentsIds the set of segments ids
     */
    public SegmentGroup(Set<Integer> segmentsIds) {
        // The reference is stored without copying, and passing null leaves the group holding a
        // null set.
        this.segmentsIds = segmentsIds;
    }
    
    /**
     * Retrieves the set of segments ids
     * @return the set of segments ids
     */
    public Set<Integer> getSegmentsIds() {
        return segmentsIds;
    }
    
    /**
     * Sets the set of segments ids
     * @param segmentsIds the set of segments ids to set 
     */
    public void setSegmentsIds(Set<Integer> segmentsIds) {
        this.segmentsIds = segmentsIds;
    }
    
    public boolean isEmpty() {
        final boolean result = ArrayUtils.isEmpty(segmentsIds);
        return result;
    }
    
    public boolean isNotEmpty() {
        return !isEmpty();
    }
}
