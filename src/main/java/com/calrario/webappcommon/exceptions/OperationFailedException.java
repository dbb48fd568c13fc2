/*
 * Thrown when a remote operation answers that it failed; the message says why.
 */
package com.calrario.webappcommon.exceptions;

public class OperationFailedException extends Exception {

	private static final long serialVersionUID = 1L;

	public OperationFailedException(String msg) {
		super(msg);
	}
}
