/*
 * Reasons an assignee is removed from a workflow step: the user was deleted or deactivated, or the
 * language combination, step or customer was deleted.
 */
package com.calrario.xtmcommon.workflow;

/**
 * This enumeration is used to define type of action that causes unassigning of an assignee in workflow step.
 * 
 * 
 */
public enum WorkflowUnassigningActionEnum
{
    USER_DELETED,
    USER_DEACTIVATED,
    LANGUAGE_COMBINATION_DELETED, 
    STEP_DELETED,
    CUSTOMER_DELETED, 
    ;
}
