/*
 * How the steps of an updated workflow are matched with the steps in progress.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

/**
 * Workflow match type.
 */
public enum XTM_WORKFLOW_MATCH {

    /** Steps are matched by their name. */
    STEP_NAME
}
