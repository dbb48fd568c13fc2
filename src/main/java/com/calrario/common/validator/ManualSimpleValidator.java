/*
 * Runs ad hoc checks, each returning its own pass flag, and records the caller's error value of
 * type T for every failure in call order.
 */
package com.calrario.common.validator;

import com.google.common.collect.Lists;
import com.calrario.common.text.TextUtils;

import java.util.List;

public class ManualSimpleValidator<T> {

	private List<T> errors = Lists.newArrayList();

	/**
	 * @param valueToCheck
	 *            : value to check against.
	 * @param fallbackForError
	 *            : error recorded if wrong.
	 * @return : true if value is true; false otherwise.
	 */
	public boolean isTrue(boolean valueToCheck, T fallbackForError) {
		if (!valueToCheck) {
			errors.add(fallbackForError);
			return false;
		}
		return true;
	}

	public boolean isNotEmpty(String valueToCheck, T fallbackForError) {
		if (TextUtils.isEmpty(valueToCheck)) {
			errors.add(fallbackForError);
			return false;
		}
		return true;
	}
	
	public boolean isNotNull(Object valueToCheck, T fallbackForError) {
		if (valueToCheck == null) {
			errors.add(fallbackForError);
			return false;
		}
		return true;
	}
	

	/**
	 * Records <b>fallbackForError</b> and returns false if all <b>objects</b> are null.
	 */
	public boolean isAtLeastOneNotNull(T fallbackForError, Object... objects) {
		// A null varargs array, as from passing (Object[]) null, passes with nothing recorded. A
		// call with no objects gives an empty array, which counts as all null and records the
		// error.
		if (objects != null) { // make sure parameter is defined.
			boolean allAreNull = true;
			for (Object object : objects) {
				allAreNull = allAreNull && object == null;
			}
			if (allAreNull) {
				errors.add(fallbackForError);
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the live list, which keeps growing across checks because nothing clears it.
	 */
	public List<T> getErrors() {
		return errors;
	}

}
