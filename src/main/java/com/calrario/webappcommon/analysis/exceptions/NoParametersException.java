/*
 * Checked exception offering the three usual constructors: message, message with cause, and cause
 * alone. Callers must catch or declare it.
 */
package com.calrario.webappcommon.analysis.exceptions;

public class NoParametersException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoParametersException(String msg) {
		super(msg);
	}

	public NoParametersException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public NoParametersException(Throwable cause) {
		super(cause);
	}
	

}
