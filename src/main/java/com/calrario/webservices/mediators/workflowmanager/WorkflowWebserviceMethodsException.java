/*
 * A checked exception that can carry, beside its message or cause, a second text returned by
 * getWebsericveMsg. Only the two-string constructor sets that text, so every other constructor
 * leaves it null.
 */
package com.calrario.webservices.mediators.workflowmanager;

public class WorkflowWebserviceMethodsException extends Exception {
	
	private String websericveMsg = null;
	
    private static final long serialVersionUID = 21842451L;

	public WorkflowWebserviceMethodsException(String msg) {
		super(msg);
	}

	public WorkflowWebserviceMethodsException(String msg, String weserviceMsg) {
		super(msg);
		this.websericveMsg = weserviceMsg;
	}

	public WorkflowWebserviceMethodsException(Throwable cause) {
		super(cause);
	}

	public WorkflowWebserviceMethodsException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public String getWebsericveMsg() {
		return websericveMsg;
	}	
	
}
