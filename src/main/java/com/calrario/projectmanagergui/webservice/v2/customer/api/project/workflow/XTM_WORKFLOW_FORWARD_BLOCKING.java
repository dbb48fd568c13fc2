/*
 * Strictness of a workflow step: whether a job can be moved on before the step is finished.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

/**
 * Forward blocking of a workflow step.
 */
public enum XTM_WORKFLOW_FORWARD_BLOCKING {

    /** The job can always be moved on. */
    NONE,

    /** The job is moved on only when the step is finished. */
    BLOCKING
}
