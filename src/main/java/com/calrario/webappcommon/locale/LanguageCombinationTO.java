/*
 * Mutable holder for a source and target LocaleIANACodes.LANGUAGE_CODE pair; the no-argument
 * constructor leaves both null until the setters fill them.
 */
package com.calrario.webappcommon.locale;

import com.calrario.common.locale.LocaleIANACodes;

public class LanguageCombinationTO {

	private LocaleIANACodes.LANGUAGE_CODE srcCode;
	private LocaleIANACodes.LANGUAGE_CODE tgtCode;

	public LanguageCombinationTO() {}

	public LanguageCombinationTO(LocaleIANACodes.LANGUAGE_CODE srcCode, LocaleIANACodes.LANGUAGE_CODE tgtCode) {
		this.srcCode = srcCode;
		this.tgtCode = tgtCode;
	}

	public LocaleIANACodes.LANGUAGE_CODE getSrcCode() {
		return srcCode;
	}

	public void setSrcCode(LocaleIANACodes.LANGUAGE_CODE srcCode) {
		this.srcCode = srcCode;
	}

	public LocaleIANACodes.LANGUAGE_CODE getTgtCode() {
		return tgtCode;
	}

	public void setTgtCode(LocaleIANACodes.LANGUAGE_CODE tgtCode) {
		this.tgtCode = tgtCode;
	}

}
