/*
 * Thrown when the data of a form or request fails validation.
 */
package com.calrario.webappcommon.exceptions;

public class FormValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	public FormValidationException(String msg) {
		super(msg);
	}
}
