/*
 * Converts language codes in both directions between local underscore codes such as pt_BR and
 * four-letter upper-case codes such as PTBR. Both directions share one static map that is filled
 * once and only read afterwards. Codes missing from the map fall back to LocaleUtils lookups.
 */
package com.calrario.common.locale;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AsiaOnlineLocaleUtils {
	/**
	 * One map serves both directions because the local keys (lower case with an underscore) and
	 * the external keys (four upper-case letters) never collide: "es_419" gives "ESLT" and "ESLT"
	 * gives "es_419".
	 */
	private static Map<String, String> languageCodesConversions = Maps.newHashMap();
	private static final String DASH = "-";
	private static final String UNDERSCORE = "_";
	private static final Pattern DASH_PATTERN = Pattern.compile(DASH);
	
	static {
		//Local codes to AsiaOnline codes conversion init.
		languageCodesConversions.put("pt_BR", "PTBR");
		languageCodesConversions.put("zh_HK", "ZHHK");
		languageCodesConversions.put("es_419", "ESLT");
		languageCodesConversions.put("es_MX", "ESMX");
		languageCodesConversions.put("zh_TW", "ZHTW");
		
		//AsiaOnline codes to XTM (local) codes conversion init.
		languageCodesConversions.put("PTBR", "pt_BR");
		languageCodesConversions.put("ZHHK", "zh_HK");
		languageCodesConversions.put("ESLT", "es_419");
		languageCodesConversions.put("ESMX", "es_MX");
		languageCodesConversions.put("ZHTW", "zh_TW");
	}

	
	
	
	private AsiaOnlineLocaleUtils() {}

	//-------------- public static methods ---------------//

	/**
	 * Returns the AsiaOnline code (upper case) for the given language, or null when the language is null.
	 */
	public static String obtainAsiaOnlineCode(String language) {
		String asiaOnlineCode = null;
		if (language != null) {
			// Map keys are normalized codes, so the input is normalized before the lookup; on a
			// miss the raw input goes to LocaleUtils.getLanguageCode instead.
			String normalizedLanguage = LocaleUtils.getNormalizedLangCode(language);
			asiaOnlineCode = languageCodesConversions.get(normalizedLanguage);
			if (asiaOnlineCode == null){	
				asiaOnlineCode=LocaleUtils.getLanguageCode(language);
			}
		}
		if (asiaOnlineCode != null) {
			// Upper-casing applies to map hits and fallback results alike.
			asiaOnlineCode = asiaOnlineCode.toUpperCase();
		}
		return asiaOnlineCode;
	}

	/**
	 * Returns the XTM code for the given AsiaOnline language code, with dashes replaced by underscores.
	 */
	public static String obtainXTMLanguageCode(String language) {
		// The lookup is exact and case-sensitive: "PTBR" gives "pt_BR", while "ptbr" misses and
		// takes the fallback.
		String xtmCode = languageCodesConversions.get(language);
		if (xtmCode == null) {
			xtmCode =LocaleUtils.getIANAFor2LettersLangCode(language);
			if (xtmCode != null) {
				// Only the fallback result is rewritten, because the map values already use
				// underscores.
				Matcher matcher = DASH_PATTERN.matcher(xtmCode);
				xtmCode = matcher.replaceAll(UNDERSCORE);
			}
		}
		return xtmCode;
	}

}
