package com.calrario.xtmcommon.workflow;

/**
 * This enumeration represents possible states of a workflow assignment manipulation operation.
 * 
 * 
 */
public enum WorkflowOperationState
{
    // The operation was performed successfully.
    SUCCESS,
    // An error occurred during the performing the operation. If a cause exception is known, an information about it is stored in an error 
    // object of the operation.
    ERROR;
}
