/*
 * Holds a single workflow step name for a DONE_IN_PREVIOUS_STEPS filter. The no-argument
 * constructor fixes the type and the step constructor chains through it. copy() rebuilds an
 * instance from the step alone through a private copy constructor, so the step is the only state
 * carried over.
 */
package com.calrario.tmapi.segmentfilters;

/**
 * Segment filter for checking if a unit was edited in previous steps
 */
public class DoneInPreviousStepsSegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    /**
     * The workflow step to check 
     */
    private String workflowStep;
    
    /**
     * Constructor
     */
    public DoneInPreviousStepsSegmentFilter() {
        super(SegmentFilterType.DONE_IN_PREVIOUS_STEPS);
    }
    
    /**
     * Constructor
     * @param workflowStep the workflow step to check 
     */
    public DoneInPreviousStepsSegmentFilter(String workflowStep) {
        this();
        this.workflowStep = workflowStep;
    }
    
    /**
     * Private constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private DoneInPreviousStepsSegmentFilter(DoneInPreviousStepsSegmentFilter other) {
        // Chaining to the step constructor copies the step and, through its this(), sets the type.
        // There is no other field of this class to copy.
        this(other.workflowStep);
    }

    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new DoneInPreviousStepsSegmentFilter(this);
    }
    
    /**
     * Null when the filter was built with the no-argument constructor and the step was never set.
     */
    public String getWorkflowStep() {
        return workflowStep;
    }

    public void setWorkflowStep(String workflowStep) {
        this.workflowStep = workflowStep;
    }

    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("DoneInPreviousStepsSegmentFilter(");
        buffer.append("workflowStep=").append(getWorkflowStep());
        buffer.append(")");
        
        return buffer.toString();
    }
}
