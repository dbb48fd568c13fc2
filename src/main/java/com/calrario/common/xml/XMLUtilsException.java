/*
 * Checked exception carrying a message, a cause, or both; it adds no state of its own.
 */
package com.calrario.common.xml;

public class XMLUtilsException extends Exception {
	private static final long serialVersionUID = 1L;

	public XMLUtilsException(String msg) {
		super(msg);
	}

	public XMLUtilsException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public XMLUtilsException(Throwable cause) {
		super(cause);
	}
	
}
