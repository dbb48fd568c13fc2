/*
 * Tests whether an engine's source and target codes match the language pair it was built with.
 * Both sides must match for test() to return true.
 */
package com.calrario.webappcommon.machinetranslation.selectors;

import com.calrario.common.locale.LocaleUtils;
import com.calrario.webappcommon.machinetranslation.to.CdecEngineTO;

import java.util.function.Predicate;

public class CdecLangPredicate implements Predicate<CdecEngineTO> {
	
	private String sourceLang;
	private String targetLang;
	
	public CdecLangPredicate(String sourceLang, String targetLang) {
		super();
		this.sourceLang = sourceLang;
		this.targetLang = targetLang;
	}

	@Override
	public boolean test(CdecEngineTO t) {
		boolean result = compareLangs(t.getSrcLangCode(), sourceLang) && compareLangs(t.getTgtLangCode(), targetLang);
		return result;
	}

	private boolean compareLangs(String langCodeEngine, String langCode) {
		String langCodeConverted = langCode;
		boolean result = false;
		// An engine code of 2 or 3 characters is compared with LocaleUtils.getLanguageCode of the
		// settings code. Any other length normalizes both codes with getNormalizedLangCode before
		// comparing.
		if (langCodeEngine.length() != 2 && langCodeEngine.length() != 3) {
			langCodeConverted = LocaleUtils.getNormalizedLangCode(langCode);
			langCodeEngine = LocaleUtils.getNormalizedLangCode(langCodeEngine);
		} else {
			langCodeConverted = LocaleUtils.getLanguageCode(langCode);
		}
		// The comparison ignores case.
		if (langCodeConverted.equalsIgnoreCase(langCodeEngine)) {
			result = true;
		}
		return result;
	}

}
