/*
 * Provides language-code data built from LocaleIANACodes.LANGCODES: a sorted list of normalized
 * codes filled once when the class loads, plus a localized list and a code-to-description map
 * computed per messages object. A helper also rewrites code separators. The string constants are
 * attribute names, and LocalizationUtils stores the list and map in the session under LANGS and
 * LANGS_MAP.
 */
package com.calrario.webappcommon.locale;

import com.google.common.collect.Lists;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.l10n.IMessages;
import com.calrario.l10n.providers.MessagesLocalizationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LanguageCodes {

	public final static String LANGS="LANGS";
	public static final String LANGS_MAP = "LANGS_MAP";
	public final static String SRCLANGS="srcLANGS";
	public final static String TGTLANGS="tgtLANGS";
	public final static String TARGET_LANG="TARGET_LANG";

	public static final List<String> LANGUAGE_CODES_LIST = new ArrayList<String>();

	static { // Initializes LANGUAGE_CODES_LIST
		// Sorting happens after normalizing, so the order follows the normalized codes, not the
		// table order.
		String [][] langcodes = LocaleIANACodes.LANGCODES;
		for (int i = 0; i < langcodes.length; i++) {
			LANGUAGE_CODES_LIST.add(LocaleUtils.getNormalizedLangCode(langcodes[i][0]));
		}
		Collections.sort(LANGUAGE_CODES_LIST);
	}

	public static ArrayList<LanguageCode> languageCodesList(IMessages locale) {
		ArrayList<LanguageCode> langList = Lists.newArrayList();
		MessagesLocalizationProvider localizationProvider = new MessagesLocalizationProvider(locale);
		List<LanguageCode> languageCodesList = LocaleUtils.obtainLanguageCodesList(localizationProvider);
		langList.addAll(languageCodesList);
		return langList;
	}

	/**
	 * Handy method to get language codes with description as a map
	 */
	public static HashMap<String,String> languageCodesMap(IMessages locale) {
		// Keys use underscores, so en-US becomes en_US, and each description is the LANGUAGE_CODE
		// message under that key; locale must not be null here.
		String [][] langcodes = LocaleIANACodes.LANGCODES;
		HashMap<String,String> codeMap = new HashMap<String,String> (langcodes.length);
		for (int i = 0; i < langcodes.length; i++) {
			String code = langcodes[i][0].replace('-', '_');
			String desc = locale.get("LANGUAGE_CODE", code);
			codeMap.put(code, desc);
		}
		return codeMap;
	}

	public static ArrayList<LanguageCode> changeLangCodeFormat(ArrayList<LanguageCode> codes) {
		// Returns new LanguageCode objects in the same order with '-' replaced by '_', leaving the
		// passed list untouched.
		ArrayList<LanguageCode> newCodes = new ArrayList<LanguageCode>(codes.size());
		for(LanguageCode lang : codes) {
			String code = lang.getLanguageCode().replace('-', '_');
			newCodes.add(new LanguageCode(code, lang.getLanguageDescription()));
		}
		return newCodes;
	}
}
