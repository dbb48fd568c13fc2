/*
 * A checked exception for filter-template failures. Its constructors take a message, a cause or
 * both, so the underlying error can be chained.
 */
package com.calrario.common.filtertemplates;

/**
 * Base filter templates exception. Should be base for all filter templates exceptions.
 */
public class FilterTemplatesException extends Exception {

	private static final long serialVersionUID = -2924719110104772523L;

	public FilterTemplatesException(String message, Throwable cause) {
		super(message, cause);
	}

	public FilterTemplatesException(String message) {
		super(message);
	}

	public FilterTemplatesException(Throwable cause) {
		super(cause);
	}

}
