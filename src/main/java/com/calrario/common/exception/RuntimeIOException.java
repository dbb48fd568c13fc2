/*
 * Carries an IOException through code that cannot declare it. The IOException is held in a field,
 * not as the cause, so getCause and getMessage return null.
 */
package com.calrario.common.exception;

import java.io.IOException;

/**
 * Runtime wrapper for checked IO exceptions.
 */
public class RuntimeIOException extends RuntimeException {

	private static final long serialVersionUID = -8885721494213487613L;
	
	private IOException wrappedException;
	
	public RuntimeIOException(IOException wrappedException) {
		super();
		this.wrappedException = wrappedException;
	}
	
	public IOException getWrappedException() {
		return wrappedException;
	}

}
