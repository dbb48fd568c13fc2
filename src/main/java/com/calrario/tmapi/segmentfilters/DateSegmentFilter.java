/*
 * Holds a from/to date range and an optional workflow step for filtering segments by date, tagged
 * DATE_SEGMENT_FILTER. The two-date constructor sets the range, and the workflow step comes only
 * from the setter or from copying. copy() uses a private copy constructor that chains through the
 * two-date constructor and then adds the step.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.Date;

/**
 * Date segment filter parameters
 */
public class DateSegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;
    /**
     * From segment filter date range.
     */
    private Date from;
    /**
     * To segment filter date range.
     */
    private Date to;
    /**
     * The workflow step to check started from the <code>from</code> date 
     * and finished before the <code>to</code> date
     */
    private String workflowStep;
    
    /**
     * Constructor
     */
    public DateSegmentFilter() {
        super(SegmentFilterType.DATE_SEGMENT_FILTER);
    }
    
    /**
     * Constructor
     * @param from from date range
     * @param to to date range
     */
    public DateSegmentFilter(Date from, Date to) {
        // this() sets the filter type before the range is stored. Either date may be null, since
        // nothing here checks them.
        this();
        this.from = from;
        this.to = to;
    }
    
    /**
     * Private constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private DateSegmentFilter(DateSegmentFilter other) {
        // The Date objects are passed by reference, so the copy and the original share the same
        // instances, and mutating one with setTime shows in both.
        this(other.from, other.to);
        this.workflowStep = other.workflowStep;
    }

    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new DateSegmentFilter(this);
    }
    
    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }
    
    public String getWorkflowStep() {
        return workflowStep;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public void setWorkflowStep(String workflowStep) {
        this.workflowStep = workflowStep;
    }

    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("DateSegmentFilter(");
        buffer.append("from=").append(getFrom());
        buffer.append(", to=").append(getTo());
        // workflowStep prints as null when it was never set.
        buffer.append(", workflowStep=").append(getWorkflowStep());
        buffer.append(")");
        
        return buffer.toString();
    }
}
