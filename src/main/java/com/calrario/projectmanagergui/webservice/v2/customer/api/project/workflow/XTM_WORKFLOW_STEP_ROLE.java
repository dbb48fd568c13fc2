/*
 * Role of the user in a workflow step.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

/**
 * Role of a workflow step.
 */
public enum XTM_WORKFLOW_STEP_ROLE {

    /** The user translates. */
    TRANSLATOR,

    /** The user corrects. */
    CORRECTOR,

    /** The user reviews. */
    REVIEWER
}
