/*
 * Unchecked wrapper whose constructor accepts only an IOException, so getCause can return the
 * cause typed as IOException and callers can rethrow it.
 */
package com.calrario.common.stream;

import java.io.IOException;

public class IORuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public IORuntimeException(IOException cause) {
		super(cause);
	}

	@Override
	public synchronized IOException getCause() {
		return (IOException) super.getCause();
	}
}
