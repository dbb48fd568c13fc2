/*
 * Extends PMLoginTO with one extra field, the extended translation-properties options, so one
 * Serializable object carries both.
 */
package com.calrario.webapps.preparators.projectmanager.translationprops;

import com.calrario.webapps.preparators.pm.PMLoginTO;

import java.io.Serializable;

public class PMTranslationPropsTO extends PMLoginTO implements Serializable {

	/**
	 * Unlike the lazy getter in the extended options, this field stays null until it is set.
	 */
	private PMTranslationPropsExtendedOptions translationPropsExtendedOptions;

	public PMTranslationPropsExtendedOptions getTranslationPropsExtendedOptions() {
		return translationPropsExtendedOptions;
	}

	public void setTranslationPropsExtendedOptions(
			PMTranslationPropsExtendedOptions translationPropsExtendedOptions) {
		this.translationPropsExtendedOptions = translationPropsExtendedOptions;
	}

	
}
