/*
 * Completion status of a project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

/**
 * Completion status of a project.
 */
public enum XTM_PROJECT_COMPLETION_STATUS {

    /** Finished. */
    FINISHED,

    /** Not finished yet. */
    IN_PROGRESS
}
