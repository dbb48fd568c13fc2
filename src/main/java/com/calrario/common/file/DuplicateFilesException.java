/*
 * Checked exception raised when files in a directory reduce to the same shortened name.
 */
package com.calrario.common.file;

public class DuplicateFilesException extends Exception {

	public DuplicateFilesException(String msg) {
		super(msg);
	}
	
	public DuplicateFilesException(String msg, Throwable t) {
		super(msg, t);
	}
}
