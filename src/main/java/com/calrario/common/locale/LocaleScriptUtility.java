/*
 * Finds the ISO 15924 script of a locale code such as sr_RS, zh-TW or bs_Cyrl_BA: the script
 * given in the code, or else the likely one that ICU knows for its language and region.
 */
package com.calrario.common.locale;

import com.ibm.icu.util.ULocale;

public class LocaleScriptUtility {

	/**
	 * Gives the four-letter script code, e.g. "Cyrl" for sr_RS, or null when none is known.
	 */
	public static String getScript(String locale) {
		String script = ULocale.addLikelySubtags(new ULocale(locale.replace('-', '_'))).getScript();
		return script.isEmpty() ? null : script;
	}
}
