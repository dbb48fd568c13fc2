/*
 * Checked exception that wraps any failure from a background task step and keeps the original as
 * its cause.
 */
package com.calrario.common.backgroundtasks;

/**
 * Exception when executing background tasks.
 *  
 */
public class BackgroundTaskException extends Exception {
	/**
	 * Creates a new BackgroundTaskException from the original cause.
	 * 
	 * @param cause
	 *            The cause of the exception.
	 */
	public BackgroundTaskException(Throwable cause) {
		super(cause);
	}
}
