/*
 * Localized texts of one locale, looked up by group and key. Replacements given as a map fill
 * "{name}" placeholders; positional ones fill "{0}", "{1}", ...
 */
package com.calrario.l10n;

import java.util.Map;

public interface IMessages {

	/** Locale code of these messages, e.g. "en_GB". */
	String getLocale();

	/** The text, else the default locale's text, else null. */
	String get(String group, String key);

	String get(String group, String key, Map<String, String> replacements);

	String get(String group, String key, String[] params);

	/**
	 * @param useDefaultLocale whether the default locale's text is tried when this locale has none
	 * @param fallbackType what is returned when no text is found
	 * @param logMissing whether a missing text is logged
	 */
	String get(String group, String key, boolean useDefaultLocale, Messages.FallbackTypeEnum fallbackType, boolean logMissing);
}
