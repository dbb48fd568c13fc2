/*
 * Template for checking one object: validate stores it, runs basicValidate and then the optional
 * additionalValidate hook, and passes only if neither step recorded an invalid field.
 */
package com.calrario.common.validator;

public abstract class Validator<T> extends AInvalidObjectHelper {

	protected T objectToValidate;

	public boolean validate(T objectToValidate) {
		this.objectToValidate = objectToValidate;
		boolean result = false;

		basicValidate();
		additionalValidate();

		// The inherited list is never cleared, so a reused instance still holds failures from
		// earlier runs.
		if (getInvalidFields().isEmpty()) {
			result = true;
		}
		return result;
	}

	public boolean isValid() {
		return getInvalidFields().isEmpty();
	}

	protected abstract void basicValidate();

	protected void additionalValidate() {
	}

	protected T getObjectToValidate() {
		return objectToValidate;
	}
}
