/*
 * A narrower TermWebException, so handlers catching TermWebException also receive it; it adds no
 * state beyond message and cause.
 */
package com.calrario.webservices.mediators.termweb;

public class TermWebInvalidLanguageException extends TermWebException {

	private static final long serialVersionUID = -2307159386460921877L;

	public TermWebInvalidLanguageException(String message) {
		super(message);
	}

	public TermWebInvalidLanguageException(String message, Throwable ex) {
		super(message, ex);
	}
}
