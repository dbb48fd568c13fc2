/*
 * Activity changes that updateProjectActivity applies to projects.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

/**
 * Activity of a project.
 */
public enum XTM_PROJECT_ACTIVITY {

    /** Activates the project. */
    ACTIVATE,

    /** Deactivates the project. */
    DEACTIVATE,

    /** Archives the project. */
    ARCHIVE,

    /** Deletes the project. */
    DELETE
}
