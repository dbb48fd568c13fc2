package com.calrario.xtmcommon.workflow;

/** 
 * It used to control proper users rights for workflow objects when we are 
 * checking rights for a specific workflow object.
 * <br>
 * Each ordering right condition (Specific Workflow, user role etc.) check must have
 * this attribute filled as a parameter.
 * <br>
 * Simply check each type of condition and if the object is of this type then add the same 
 * ordering right condition to check (Specific Workflow ID) to the result conditions set.
 * 
 */
public enum WorkflowObjectType
{
    // Main Workflow.
    WORKFLOW_DEFINITION, 
    
    // Assignee in Workflow step
    WORKFLOW_STEP_REFERENCE;
}
