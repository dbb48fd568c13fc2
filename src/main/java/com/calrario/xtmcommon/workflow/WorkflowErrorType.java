package com.calrario.xtmcommon.workflow;

/**
 * Types of error.
 * 
 *
 */
public enum WorkflowErrorType {
    /** 
     * Task is not assigned to anyone and so either Workflow or task is in inconsistent state that should be eliminated as soon as
     * possible.
     */
    NOT_ASSIGNED;
}
