/*
 * Checked exception for a failed processing step (reading, parsing or configuring), with a
 * message, the cause it wraps or both.
 */
package com.calrario.common.process;

public class ProcessorException extends Exception {

	public ProcessorException(String message) {
		super(message);
	}

	public ProcessorException(Throwable cause) {
		super(cause);
	}

	public ProcessorException(String message, Throwable cause) {
		super(message, cause);
	}
}
