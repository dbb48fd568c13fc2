/*
 * Reply of the XTM MT (cdec) translate call, read from JSON: the translated text.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class CdecMTTranslationResponse {

	private String translation;

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}
}
