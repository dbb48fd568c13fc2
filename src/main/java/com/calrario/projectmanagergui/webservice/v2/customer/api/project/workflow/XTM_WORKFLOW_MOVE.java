/*
 * Moves of a job or project in its workflow.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

/**
 * Workflow move.
 */
public enum XTM_WORKFLOW_MOVE {

    /** Moves to the next step. */
    FORWARD,

    /** Moves back to the previous step. */
    BACKWARD
}
