/*
 * Unchecked exception for file-related errors, so it can be thrown without being declared, with
 * the usual message, cause and message-with-cause constructors.
 */
package com.calrario.common.file;

/**
 * Exception class for errors related with files.
 *
 *
 */
public class FileRuntimeException extends RuntimeException {

	/**
	 * Creates the exception with a message.
	 */
	public FileRuntimeException(String message) {
		super(message);
	}

	/**
	 * Creates the exception with a cause.
	 */
	public FileRuntimeException(Throwable cause) {
		super(cause);
	}

	/**
	 * Creates the exception with a message and a cause.
	 */
	public FileRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

}
