/*
 * Completion status of a workflow step of a job.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

/**
 * Completion status of a workflow step.
 */
public enum XTM_STEP_COMPLETION_STATUS {

    /** Finished. */
    FINISHED,

    /** Not finished yet. */
    IN_PROGRESS
}
