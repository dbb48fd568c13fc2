/*
 * Checked exception for TermWeb calls, carrying a message and, optionally, the underlying cause.
 */
package com.calrario.webservices.mediators.termweb;

public class TermWebException extends Exception {
	private static final long serialVersionUID = -4004446103604129940L;

	public TermWebException(String message) {
		super(message);
	}

	public TermWebException(String message, Throwable ex) {
		super(message, ex);
	}
}
