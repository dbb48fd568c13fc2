/*
 * A log call that a test expects: the start of its message, a method that must be on the stack
 * of its throwable, and the throwable's class name. A null value matches anything.
 */
package com.calrario.common.testutils;

public class ExpectedExceptionTO {

	private final String message;
	private final String method;
	private final String exceptionName;
	/** Regular expression the whole message must match; when null, message is used. */
	private String matchesMessage;

	public ExpectedExceptionTO(String message, String method, String exceptionName) {
		this.message = message;
		this.method = method;
		this.exceptionName = exceptionName;
	}

	public String getMessage() {
		return message;
	}

	public String getMethod() {
		return method;
	}

	public String getExceptionName() {
		return exceptionName;
	}

	public String getMatchesMessage() {
		return matchesMessage;
	}
}
