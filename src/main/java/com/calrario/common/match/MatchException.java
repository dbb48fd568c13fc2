/*
 * Checked exception whose four constructors mirror Exception's, including a no-argument one; it
 * adds nothing else.
 */
package com.calrario.common.match;

public class MatchException extends Exception {

	private static final long serialVersionUID = 1L;

	public MatchException() {
		super();
	}

	public MatchException(String msg) {
		super(msg);
	}

	public MatchException(String msg, Throwable err) {
		super(msg, err);
	}

	public MatchException(Throwable cause) {
		super(cause);
	}

}
