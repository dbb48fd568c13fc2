/*
 * Null-tolerant string comparisons built around one shared collator for the default Java locale;
 * subclasses reach them through the protected static methods.
 */
package com.calrario.common.text;

import com.calrario.common.locale.LocaleUtils;

import java.text.Collator;

/**
 * Helper class to utilize the power of collators
 *
 */
public abstract class CollatorComparators {

	/** The Constant DEFAULT_COLLATOR. */
	private static final Collator DEFAULT_COLLATOR;

	static {
		DEFAULT_COLLATOR = Collator.getInstance(LocaleUtils.getDefaultJavaLocale());
		// SECONDARY strength keeps accent differences but ignores tertiary ones such as case.
		DEFAULT_COLLATOR.setStrength(Collator.SECONDARY);
	}

	/**
	 * Gets the default collator.
	 *
	 * @return the default collator
	 */
	public static Collator getDefaultCollator() {
		// Returns the shared instance itself, so changing its strength changes every comparison
		// made here.
		return DEFAULT_COLLATOR;
	}

	protected static int compare(String str1, String str2) {
		return compare(DEFAULT_COLLATOR, str1, str2);
	}

	protected static int compare(Collator collator, String str1, String str2) {
		collator = collator == null ? DEFAULT_COLLATOR : collator;
		// Null is compared as the empty string, so null equals "" and sorts before "a".
		return collator.compare(str1 == null ? "" : str1, str2 == null ? "" : str2);
	}

	protected static int compareCaseInsensitive(String str1, String str2) {
		return compareCaseInsensitive(DEFAULT_COLLATOR, str1, str2);
	}

	protected static int compareCaseInsensitive(Collator collator, String str1, String str2) {
		collator = collator == null ? DEFAULT_COLLATOR : collator;
		return collator.compare(str1 == null ? "" : str1.toLowerCase(), str2 == null ? "" : str2.toLowerCase());
	}

	/**
	 * No null handling: a null argument throws NullPointerException.
	 */
	protected static int simpleCompare(String str1, String str2) {
		return str1.toLowerCase().compareTo(str2.toLowerCase());
	}

	protected static int simpleCompareCaseSensitive(String str1, String str2) {
		return str1.compareTo(str2);
	}
}
