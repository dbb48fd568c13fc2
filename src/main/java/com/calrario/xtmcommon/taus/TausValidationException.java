package com.calrario.xtmcommon.taus;

/**
 * This Exception is thrown when issue occur during validation operations.
 */
public class TausValidationException extends TausException {
	private static final long serialVersionUID = -6095499841383240998L;

	public TausValidationException(final String message) {
		super(message);
	}

	public TausValidationException(final String message, Throwable t) {
		super(message, t);
	}
}
