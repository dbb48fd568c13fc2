/*
 * Status of the automatic part of a workflow step, which can also fail.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

/**
 * Completion status of an automatic step.
 */
public enum XTM_AUTOSTEP_COMPLETION_STATUS {

    /** Finished. */
    FINISHED,

    /** Not finished yet. */
    IN_PROGRESS,

    /** Failed. */
    ERROR
}
