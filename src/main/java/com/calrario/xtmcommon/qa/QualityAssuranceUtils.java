/*
 * Holds language rules for QA decoration: a fixed set of languages that need special decoration,
 * and a pattern that recognises text made only of spaces and punctuation.
 */
package com.calrario.xtmcommon.qa;

import com.google.code.regexp.Pattern;
import com.google.common.collect.Sets;
import com.calrario.common.locale.LocaleIANACodes;

import java.util.Set;

/**
*	Utility class for quality assurance information.
*/
public class QualityAssuranceUtils {
	private static final Set<String> DECORATE_UNTIL_PUNCTUATION_LANGUAGES = Sets.newHashSet(
			LocaleIANACodes.LANGUAGE_CODE.bn_IN.name(), LocaleIANACodes.LANGUAGE_CODE.bn_BD.name(),
			LocaleIANACodes.LANGUAGE_CODE.hi_IN.name());

	/**
	 * Matches a whole string made only of whitespace, no-break spaces (U+00A0) and the marks . , ;
	 * : ! ?, including the empty string.
	 */
	public static final Pattern DECORATION_END_PATTERN = Pattern.compile("^[\\s\\xA0.,;:!?]*$");

	private QualityAssuranceUtils() {
	}

	/**
	 * Determines if special decoration is required based on the language code.
	 * @param languageCode Language code to test
	 * @return True if special decoration is required for the language
	 */
	public static boolean isSpecialDecorationRequired(String languageCode) {
		// Compares against enum constant names, so "hi_IN" gives true while "hi-IN" or null gives
		// false.
		return languageCode != null && DECORATE_UNTIL_PUNCTUATION_LANGUAGES.contains(languageCode);
	}

}
