/*
 * Unchecked exception signalling a configuration error; its constructors pass message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.calrario.common.cfg;

public class ErrorInConfigurationException extends RuntimeException {													
	public ErrorInConfigurationException() {
		super();
	}

	public ErrorInConfigurationException(final String message) {
		super(message);
	}

	public ErrorInConfigurationException(final Throwable cause) {
		super(cause);
	}

	public ErrorInConfigurationException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
