/*
 * Checked exception carrying a message and, optionally, an underlying cause.
 */
package com.calrario.common.reflection;

public class ObjectUpdateException extends Exception {
    private static final long serialVersionUID = 994951822572679891L;

	public ObjectUpdateException(String message, Throwable e) {
		super(message,e);
	}

	public ObjectUpdateException(String message) {
		super(message);
	}
}
