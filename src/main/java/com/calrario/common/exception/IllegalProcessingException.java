/*
 * Checked exception for processing that has reached a disallowed state or cannot continue; it can
 * wrap a cause.
 */
package com.calrario.common.exception;

/**
 * 
 * Used when some processing is in Illegal/undesired state or is impossible 
 * 
 */
public class IllegalProcessingException extends Exception {

	public IllegalProcessingException(String message) {
		super(message);
	}
	
	public IllegalProcessingException(String message, Throwable wrappedException) {
		super(message, wrappedException);
	}

}
