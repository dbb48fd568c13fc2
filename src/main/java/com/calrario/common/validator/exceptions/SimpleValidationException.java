/*
 * Checked exception carrying a list of validation errors of any element type, for example the list
 * from ManualSimpleValidator.getErrors.
 */
package com.calrario.common.validator.exceptions;

import java.util.List;

public class SimpleValidationException extends Exception {

	private final List<?> errors;

	public SimpleValidationException(String message, List<?> error) {
		super(message);
		errors = error;
	}

	public List<?> getErrors() {
		return errors;
	}
}
