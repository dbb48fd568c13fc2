/*
 * Lists the workflow step changes that make an activity update itself automatically; the constants
 * carry no data or methods of their own.
 */
package com.calrario.xtmcommon.workflow;

/**
 * <p>
 * Enumeration for automatic actions of Activity when specific change is done.
 * </p><p>
 * The first change is when step is deactivated (set as inactive). See {@link WorkflowActivityEnum#INACTIVE}.
 * </p>
 *
 */
public enum WorkflowActivityAutoOperation
{
    /**
     * The step was Set as inactive (deactivated, not active for specific time). 
     * Activity would be deactivated after this change. 
     */
    STEP_INACTIVATED, 
    
    /**
     * The step was deleted. 
     * Activity would be Set as inactive and Archived after this change. 
     */
    STEP_DELETED,
    
    ;

}
