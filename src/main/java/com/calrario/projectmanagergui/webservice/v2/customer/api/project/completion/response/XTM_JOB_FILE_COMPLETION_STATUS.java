/*
 * Completion status of a job or project file, which can also fail; the message beside it tells
 * why.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

/**
 * Completion status of a file.
 */
public enum XTM_JOB_FILE_COMPLETION_STATUS {

    /** Finished. */
    FINISHED,

    /** Not finished yet. */
    IN_PROGRESS,

    /** Failed. */
    ERROR
}
