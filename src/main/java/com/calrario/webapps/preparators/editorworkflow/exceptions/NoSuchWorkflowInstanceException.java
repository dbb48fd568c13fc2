/*
 * Checked exception declared by IEditorWorkflowProvider.init; its three constructors pass the
 * message, the cause or both on to Exception unchanged.
 */
package com.calrario.webapps.preparators.editorworkflow.exceptions;

public class NoSuchWorkflowInstanceException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;

	public NoSuchWorkflowInstanceException(String msg) {
		super(msg);
	}

	public NoSuchWorkflowInstanceException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoSuchWorkflowInstanceException(Throwable cause) {
		super(cause);
	}

}
