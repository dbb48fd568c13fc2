/*
 * The texts of one locale loaded by Localization, with the texts of the default locale behind
 * them. Texts are keyed by "GROUP/KEY".
 */
package com.calrario.l10n;

import com.calrario.common.XTMLogger;

import java.io.Serializable;
import java.util.Map;

public class Messages implements IMessages, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so it is not part of the serialized state; only the locale and the two maps are.
	 */
	private static XTMLogger logger = new XTMLogger(Messages.class);

	/** What a lookup returns when no text is found. */
	public enum FallbackTypeEnum {
		/** null */
		NULL
	}

	private final String locale;
	private final Map<String, String> texts;
	/**
	 * May be null, as in EmptyMessages; lookups then skip the default-locale step.
	 */
	private final Map<String, String> defaultTexts;

	public Messages(String locale, Map<String, String> texts, Map<String, String> defaultTexts) {
		this.locale = locale;
		this.texts = texts;
		this.defaultTexts = defaultTexts;
	}

	/**
	 * Localization.parseFile stores texts under this same key, so both sides must build it alike:
	 * group "COMMON" and key "EXTENDED_DATE" give "COMMON/EXTENDED_DATE".
	 */
	static String entryKey(String group, String key) {
		return group + "/" + key;
	}

	@Override
	public String getLocale() {
		return locale;
	}

	@Override
	public String get(String group, String key) {
		// Tries the default locale too, returns null when neither map has the text, and logs the
		// miss.
		return get(group, key, true, FallbackTypeEnum.NULL, true);
	}

	@Override
	public String get(String group, String key, Map<String, String> replacements) {
		String text = get(group, key);
		if (text != null && replacements != null) {
			for (Map.Entry<String, String> replacement : replacements.entrySet()) {
				// With the text "on {date} at {time}", date "d1" and time "t1" give "on d1 at t1";
				// a null value is written as "null" by String.valueOf.
				text = text.replace("{" + replacement.getKey() + "}", String.valueOf(replacement.getValue()));
			}
		}
		return text;
	}

	@Override
	public String get(String group, String key, String[] params) {
		String text = get(group, key);
		if (text != null && params != null) {
			for (int i = 0; i < params.length; i++) {
				// Each index i fills every "{i}": with params {"a", "b"}, "{1} then {0}" becomes
				// "b then a". Placeholders beyond the array's length stay as they are.
				text = text.replace("{" + i + "}", String.valueOf(params[i]));
			}
		}
		return text;
	}

	@Override
	public String get(String group, String key, boolean useDefaultLocale, FallbackTypeEnum fallbackType, boolean logMissing) {
		String entryKey = entryKey(group, key);
		// The locale's own text wins; the default map is asked only when useDefaultLocale is set
		// and such a map exists.
		String text = texts.get(entryKey);
		if (text == null && useDefaultLocale && defaultTexts != null) {
			text = defaultTexts.get(entryKey);
		}
		if (text == null && logMissing) {
			logger.warn("Missing localization " + entryKey + " for locale " + locale);
		}
		return text;
	}
}
