/*
 * Holds a saved segment filter: a details string and whether the filter is active. The writer
 * stores these in a map keyed by project id.
 */
package com.calrario.webapps.preparators.editor.configuration;

public class CurrentSegmentFiltersTO {
    
    public enum CurrentSegmentFiltersActivityEnum {
        ACTIVE, INACTIVE
    }
    
    private CurrentSegmentFiltersActivityEnum activity;
    private String currentFiltersDetails;

    /**
     * A new filter starts ACTIVE unless the two-argument constructor sets another activity.
     */
    public CurrentSegmentFiltersTO() {
        this.activity = CurrentSegmentFiltersActivityEnum.ACTIVE;
    }

    public CurrentSegmentFiltersTO(final String currentFiltersDetails, final CurrentSegmentFiltersActivityEnum activity) {
        super();
        this.activity = activity;
        this.currentFiltersDetails = currentFiltersDetails;
    }

    public CurrentSegmentFiltersActivityEnum getActivity() {
        return activity;
    }
    public void setActivity(final CurrentSegmentFiltersActivityEnum activity) {
        this.activity = activity;
    }
    public String getCurrentFiltersDetails() {
        return currentFiltersDetails;
    }
    public void setCurrentFiltersDetails(final String currentFiltersDetails) {
        this.currentFiltersDetails = currentFiltersDetails;
    }

    /**
     * Returns false for INACTIVE, and also when activity has been set to null.
     */
    public boolean isActive() {
        return activity == CurrentSegmentFiltersActivityEnum.ACTIVE;
    }
}
