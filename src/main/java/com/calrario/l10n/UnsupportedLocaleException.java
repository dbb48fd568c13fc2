/*
 * Thrown when no localization file exists for the requested locale nor for the default one.
 */
package com.calrario.l10n;

public class UnsupportedLocaleException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportedLocaleException(String message) {
		super(message);
	}
}
