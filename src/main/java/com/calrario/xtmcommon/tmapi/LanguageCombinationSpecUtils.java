/*
 * Static helpers that judge whether a LanguageCombinationSpec covers every language, and that
 * build a spec flagged for all source and target languages.
 */
package com.calrario.xtmcommon.tmapi;

import static com.calrario.xtmcommon.tmapi.LanguageCombinationSpec.LANGUAGES_LENGTH;

import com.calrario.common.collections.Tuple;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;

import java.util.List;

/**
 * Helper methods for language combination specification
 * 
 *
 */
public class LanguageCombinationSpecUtils {

	public static boolean isAllLanguages(LanguageCombinationSpec languageCombinationSpec) {
		boolean allLanguages = false;

		// A missing spec is treated as covering all languages.
		if (languageCombinationSpec == null) {
			allLanguages = true;
		} else {
			List<Tuple<LANGUAGE_CODE, LANGUAGE_CODE>> languageCombinations = languageCombinationSpec.getLanguageCombinations();
			List<LANGUAGE_CODE> sourceAndTargetLanguages = languageCombinationSpec.getSourceAndTargetLanguages();
			List<LANGUAGE_CODE> sourceLanguages = languageCombinationSpec.getSourceLanguages();
			List<LANGUAGE_CODE> targetLanguages = languageCombinationSpec.getTargetLanguages();

			// Both all-language flags cover every language; otherwise only the first non-null form
			// is examined: pairs, then the either-side list, then the source and target lists together.
			if (languageCombinationSpec.isAllSourceLanguage() && languageCombinationSpec.isAllTargetLanguage()) {
				allLanguages = true;
			} else if (languageCombinations != null) {
				// Every ordered pair, same-language pairs included, means LANGUAGES_LENGTH squared
				// entries; only the size is compared.
				if (languageCombinations.size() == (LANGUAGES_LENGTH * LANGUAGES_LENGTH)) {
					allLanguages = true;
				}
			} else if (sourceAndTargetLanguages != null) {
				if (sourceAndTargetLanguages.size() == LANGUAGES_LENGTH) {
					allLanguages = true;
				}
			} else if ((sourceLanguages != null) && (targetLanguages != null)) {
				if ((sourceLanguages.size() == LANGUAGES_LENGTH) && (targetLanguages.size() == LANGUAGES_LENGTH)) {
					allLanguages = true;
				}
			}
		}

		return allLanguages;
	}

	public static LanguageCombinationSpec prepareAllLanguagesCombinationSpec() {
		LanguageCombinationSpec spec = new LanguageCombinationSpec();
		// Sets only the two flags and leaves every list null.
		spec.setAllSourceLanguage(true);
		spec.setAllTargetLanguage(true);
		return spec;
	}
}
