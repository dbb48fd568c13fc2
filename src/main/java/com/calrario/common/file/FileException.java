/*
 * Checked exception for errors while reading or writing files, with a message and optionally a cause.
 */
package com.calrario.common.file;

public class FileException extends Exception {

	public FileException(String message) {
		super(message);
	}

	public FileException(String message, Throwable cause) {
		super(message, cause);
	}
}
