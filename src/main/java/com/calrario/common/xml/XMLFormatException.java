/*
 * Checked exception thrown by XMLFormat.process, with constructors for a message, a message with a
 * cause, or a cause alone.
 */
package com.calrario.common.xml;

public class XMLFormatException extends Exception {
	private static final long serialVersionUID = 1L;

	public XMLFormatException(String msg) {
		super(msg);
	}

	public XMLFormatException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public XMLFormatException(Throwable cause) {
		super(cause);
	}
}
