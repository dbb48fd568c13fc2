/*
 * A checked exception that carries only a message, so callers must declare or catch it.
 */
package com.calrario.webservices.mediators.workflowmanager;

public class WorkflowUrlNotFoundException extends Exception {

    public WorkflowUrlNotFoundException(String msg) {
		super(msg);
	}
    
}
