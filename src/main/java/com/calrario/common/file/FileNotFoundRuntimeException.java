/*
 * Unchecked wrapper whose constructor accepts only a FileNotFoundException, so getCause can return
 * the cause typed as FileNotFoundException.
 */
package com.calrario.common.file;

import java.io.FileNotFoundException;

public class FileNotFoundRuntimeException extends RuntimeException {

	private static final long serialVersionUID = -6241628728680253L;

	public FileNotFoundRuntimeException(FileNotFoundException cause) {
		super(cause);
	}

	@Override
	public synchronized FileNotFoundException getCause() {
		return (FileNotFoundException) super.getCause();
	}
}
