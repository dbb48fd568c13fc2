/*
 * Checked exception for failures of the file manager: a path outside its directory, a missing file or a wrapped cause.
 */
package com.calrario.xtmcommon.filesmanager;

public class FileManagerException extends Exception {

	public FileManagerException(String message) {
		super(message);
	}

	public FileManagerException(Throwable cause) {
		super(cause);
	}
}
