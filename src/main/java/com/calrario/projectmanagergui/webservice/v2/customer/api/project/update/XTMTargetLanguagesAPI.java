/*
 * Abstract holder for a list of LANGUAGE_CODE target languages. Unlike its sibling request types,
 * it does not implement Serializable.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.common.locale.LocaleIANACodes;

import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "targetLanguages" })
public abstract class XTMTargetLanguagesAPI {

	// The accessors pass the list reference straight through.
	private List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages;

	public List<LocaleIANACodes.LANGUAGE_CODE> getTargetLanguages() {
		return targetLanguages;
	}

	public void setTargetLanguages(List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages) {
		this.targetLanguages = targetLanguages;
	}

}
