/*
 * Two outcomes, MOVE_FORWARD and DONT_MOVE, stored as WorkflowStepAutoActions.failedType.
 */
package com.calrario.xtmcommon.workflow.json;

public enum WorkflowStepAutoActionFailedType {
    MOVE_FORWARD, DONT_MOVE;
}
