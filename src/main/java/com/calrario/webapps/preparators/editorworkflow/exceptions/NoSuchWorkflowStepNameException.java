/*
 * Checked exception about a workflow step name; its three constructors pass the message, the cause
 * or both on to Exception unchanged, so callers must catch or declare it.
 */
package com.calrario.webapps.preparators.editorworkflow.exceptions;

public class NoSuchWorkflowStepNameException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;

	public NoSuchWorkflowStepNameException(String msg) {
		super(msg);
	}

	public NoSuchWorkflowStepNameException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchWorkflowStepNameException(Throwable cause) {
		super(cause);
	}

}
