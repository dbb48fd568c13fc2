/*
 * Gives the business state of a workflow activity by combining whether its step reference exists
 * and is active with whether the workflow has reached its final state. ACTIVE is the only state in
 * which the user can act. INACTIVE keeps the step but not the user, DELETED means the step
 * reference is gone, and HIDDEN covers activities whose workflow is already final. The constants
 * carry no data, so only their names and declaration order (ordinal 0 for ACTIVE up to 3 for
 * HIDDEN) tell them apart; reordering them changes ordinal() and compareTo results.
 */
package com.calrario.xtmcommon.workflow;

/**
 * <p>
 * Represents state of {@link SimpleWorkflowActivity}. So we use business state instead of technical one. Business state rather represents
 * aggregate of technical state depending on the workflow state.
 * </p><p>
 * In case of Active Activity, It is linked active workflow step, is deactivated or deleted. Similarly inactive Activity (business state) is referenced
 * from deactivated workflow step or deleted. At last, Hidden state means that step is deleted and workflow is Archived (we are not interested in such
 * Activity) or Workflow step is deactivated and it is active in Workflow workflow. So we don't care about those steps now. 
 * </p>
 * 
 *
 */
public enum WorkflowActivityEnum
{
    /**
     * The {@link SimpleWorkflowActivity} was created and the {@link WorkflowStepReference} exists and is active.
     * So user could be active <b>and</b> the workflow is not in final activity.
     * Such activity is business active.  
     */
    ACTIVE,
    
    /** 
     * The {@link SimpleWorkflowActivity} was created and the {@link WorkflowStepReference} exists and is not active
     * and so user is not active.
     * Such activity is business inactive.
     */
    INACTIVE,
    
    /**
     * {@link WorkflowStepReference} do not exist and doesn't react on workflow state. 
     * So user is not active and workflow disappears somehow.  
     */
    DELETED,
    
    /**
     * {@link WorkflowStepReference} exists and/or is inactive, but it is not related to active workflow state as
     * actual state of workflow is final.
     * Such activity is business inactive and we don't want to care about it as workflow is done somehow.
     */
    HIDDEN;
    
    ;
}
