/*
 * Checked exception declared by IEditorWorkflowProvider's manageGangs and manageUnitRanges; its
 * constructors pass the message and cause on to Exception unchanged.
 */
package com.calrario.webapps.preparators.editorworkflow.exceptions;

public class NoGangsAvailableException extends Exception {

	private static final long serialVersionUID = -8106597656139705983L;

	public NoGangsAvailableException(String msg) {
		super(msg);
	}

	public NoGangsAvailableException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoGangsAvailableException(Throwable cause) {
		super(cause);
	}

}
