/*
 * Declares one accessor that returns a workflow step role as a string.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

/**
 * Title of a workflow task.
 */
public interface IWorkflowTaskTitle {

    String getWorkflowStepRole();
}
