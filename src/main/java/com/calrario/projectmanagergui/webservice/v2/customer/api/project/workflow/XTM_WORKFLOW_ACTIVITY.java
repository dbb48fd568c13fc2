/*
 * Activity changes applied to the workflow of projects or jobs.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

/**
 * Workflow activity.
 */
public enum XTM_WORKFLOW_ACTIVITY {

    /** Activates the workflow. */
    ACTIVATE,

    /** Deactivates the workflow. */
    DEACTIVATE
}
