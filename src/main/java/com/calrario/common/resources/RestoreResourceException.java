/*
 * Checked exception signalling that rebuilding a suspended resource failed, wrapping the
 * underlying cause with an optional message.
 */
package com.calrario.common.resources;

public class RestoreResourceException extends Exception {

	/**
	 * @param throwable
	 *            exception that cause this
	 */
	public RestoreResourceException(Throwable throwable) {
		super(throwable);
	}
	
	public RestoreResourceException(String message, Exception exception) {
		super(message, exception);
	}
}
