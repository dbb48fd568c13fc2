/*
 * Event types for a whole workflow job; only cancellation is defined.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

public enum WorkflowJobEventType {
	
	/**
	 * Job has been cancelled
	 */
	CANCEL;
}
