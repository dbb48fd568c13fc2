/*
 * Unchecked exception for XML failures, with constructors taking a message, a cause, or both.
 */
package com.calrario.common.xml;

public class XMLRuntimeException extends RuntimeException {

	public XMLRuntimeException(String message) {
		super(message);
	}

	public XMLRuntimeException(Throwable cause) {
		super(cause);
	}

	public XMLRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

}
