/*
 * Two TM approving choices: ALL or ONLY_LEVERAGES.
 */
package com.calrario.xtmcommon.workflow.json;

public enum WorkflowStepTMApprovingType {
    ALL, ONLY_LEVERAGES;
}
