/*
 * Joins InvalidObject entries into one line of text, either as bare field names or as "NAME is
 * TYPE" pairs.
 */
package com.calrario.common.validator;

import java.util.List;

public class InvalidObjectValidatorUtils {

	public static String getInvalidFieldsStr(List<InvalidObject> invalidObjects, String separator, boolean upperCasing) {
		return getInvalidFieldsStr(invalidObjects, separator, upperCasing, false);
	}

	public static String getInvalidFieldsSimpleStr(List<InvalidObject> invalidObjects, String separator, boolean upperCasing) {
		return getInvalidFieldsStr(invalidObjects, separator, upperCasing, true);
	}

	/**
	 * Names are trimmed and optionally upper-cased. With ", " and upper-casing on, the entries
	 * ("name ", EMPTY) and ("email", INVALID) give "NAME is EMPTY, EMAIL is INVALID". A null list
	 * gives "".
	 */
	private static String getInvalidFieldsStr(List<InvalidObject> invalidObjects, String separator, boolean upperCasing, boolean justNames) {
		StringBuilder fields = new StringBuilder();
		if (invalidObjects != null) {
			for (InvalidObject invalidObject : invalidObjects) {
				String fieldName = invalidObject.getFieldName().trim();
				if (upperCasing)
					fieldName = fieldName.toUpperCase();

				// The separator is written only once the buffer holds text, so in names-only mode
				// an empty first name leaves the next name without a separator in front.
				fields.append(fields.length() == 0 ? "" : separator).append(fieldName);

				if (!justNames) {
					String type = invalidObject.getType().toString();
					fields.append(" is ").append(type);
				}
			}
		}
		return fields.toString();
	}
}
