/*
 * Collects the unit ids whose target text arrives with the invalid-inlines flag set. It remembers
 * the id from the latest unitIdRead, so the next target callback is filed under that unit.
 */
package com.calrario.tm.api.specifications;

import java.util.LinkedList;
import java.util.List;

public abstract class AInvalidInlinesSegmentsListener implements IXliffSegmentsListener {

    private Integer currentUnitId;
    private List<Integer> segmentsWithInvalidInlines = new LinkedList<Integer>();

    @Override
    public void unitIdRead (String id){
        // Integer.parseInt throws NumberFormatException for a non-numeric or null id.
        currentUnitId = Integer.parseInt (id);
    }


    @Override
    public void unitTargetTextRead (String target, String targetState, String approvedBy, boolean invalidInlinesCount) {
        if (invalidInlinesCount) {
            // A target reported before any unitIdRead adds null, and a repeated unit adds its id
            // again.
            segmentsWithInvalidInlines.add (currentUnitId);
        }
    }

    public List<Integer> getSegmentsWithInvalidInlines (){
        return segmentsWithInvalidInlines;
    }

}
