/*
 * Thrown when the parameters of a search are missing or not valid.
 */
package com.calrario.webappcommon.analysis.exceptions;

public class IllegalParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public IllegalParameterException(String msg) {
		super(msg);
	}
}
