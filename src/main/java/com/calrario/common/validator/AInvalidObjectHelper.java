/*
 * Collects InvalidObject entries for a subclass and renders them as text through
 * InvalidObjectValidatorUtils, either as names only or as "name is TYPE" pairs.
 */
package com.calrario.common.validator;

import java.util.ArrayList;
import java.util.List;

public abstract class AInvalidObjectHelper {
	/**
	 * Entries keep insertion order and duplicates, and nothing here removes them.
	 */
	final List<InvalidObject> invalidFields = new ArrayList<InvalidObject>();

	public void addInvalidField(String fieldName, InvalidObjectType type) {
		InvalidObject invalidField = new InvalidObject(fieldName, type);
		invalidFields.add(invalidField);
	}

	public void addInvalidField(InvalidObject invalidObject) {
		invalidFields.add(invalidObject);
	}

	/**
	 * Returns the live list, so changes made by the caller alter this helper's state and every
	 * emptiness check on it.
	 */
	public List<InvalidObject> getInvalidFields() {
		return invalidFields;
	}

	public String getSimpleInvalidFieldsStr(String separator, boolean upperCasing) {
		String fieldNames = InvalidObjectValidatorUtils.getInvalidFieldsSimpleStr(invalidFields, separator, upperCasing);
		return fieldNames;
	}

	public String getInvalidFieldsStr(String separator, boolean upperCasing) {
		String fieldNames = InvalidObjectValidatorUtils.getInvalidFieldsStr(invalidFields, separator, upperCasing);
		return fieldNames;
	}
}
