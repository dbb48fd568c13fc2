/*
 * Checked exception for failures while loading or reading locale data; each constructor passes its
 * arguments straight to Exception.
 */
package com.calrario.common.locale;

public class LocaleException extends Exception {

	private static final long serialVersionUID = 1L;

	public LocaleException() {
		super();
	}

	public LocaleException(String msg) {
		super(msg);
	}

	public LocaleException(String msg, Throwable err) {
		super(msg, err);
	}

	public LocaleException(Throwable cause) {
		super(cause);
	}
}
