/*
 * Completion status of a job, or of a file generated for a job.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

/**
 * Completion status of a job.
 */
public enum XTM_JOB_COMPLETION_STATUS {

    /** Finished. */
    FINISHED,

    /** Not finished yet. */
    IN_PROGRESS
}
