/*
 * One exception recorded while processing a request: its message and stack trace, which
 * toString gives for the serialized exception list.
 */
package com.calrario.common.exception;

import java.io.Serializable;

public class ExceptionTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String message;
	private final String stackTrace;

	public ExceptionTO(Throwable throwable) {
		this.message = throwable.getMessage();
		this.stackTrace = ExceptionUtil.getStackTrace(throwable);
	}

	@Override
	public String toString() {
		return message + "\n" + stackTrace;
	}
}
