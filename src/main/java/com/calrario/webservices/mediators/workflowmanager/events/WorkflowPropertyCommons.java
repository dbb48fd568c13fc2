/*
 * Holds a shared property-name string constant for workflow event code.
 */
package com.calrario.webservices.mediators.workflowmanager.events;

public class WorkflowPropertyCommons {
	
	public static final String APPROVING = "approving";

}
