/*
 * Checked exception carrying a message and, optionally, the Throwable that caused it.
 */
package com.calrario.common.exception;

public class DelegateProcessingException extends Exception {
	public DelegateProcessingException(String message) {
		super(message);
	}
	
	public DelegateProcessingException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
