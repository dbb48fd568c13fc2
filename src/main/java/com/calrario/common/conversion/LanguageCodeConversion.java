/*
 * Maps an object's string form to the LANGUAGE_CODE constant of that exact name; names with no
 * constant make valueOf throw IllegalArgumentException.
 */
package com.calrario.common.conversion;

import com.calrario.common.locale.LocaleIANACodes;

public class LanguageCodeConversion implements IConversion {
	@Override
	public LocaleIANACodes.LANGUAGE_CODE convert(final Object objToConvert) {
		LocaleIANACodes.LANGUAGE_CODE result = LocaleIANACodes.LANGUAGE_CODE.valueOf(String.valueOf(objToConvert));
		return result;
	}
};
