/*
 * Holds the one filter a project-metrics request can carry: a target language given as a
 * LocaleIANACodes.LANGUAGE_CODE constant. JAXB binds it through the getter and setter, and
 * propOrder makes it the sole element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics;

import com.calrario.common.locale.LocaleIANACodes;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMObtainProjectMetricsOptionsAPI
 */
@XmlType(propOrder = { "targetLanguage" })
public class XTMObtainProjectMetricsOptionsAPI implements Serializable {

	// Null until the caller sets it; the class applies no default of its own.
	private LocaleIANACodes.LANGUAGE_CODE		targetLanguage;

	/**
	 * @return the targetLanguage
	 */
	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
		return targetLanguage;
	}

	/**
	 * @param targetLanguage
	 *            the targetLanguage to set
	 */
	public void setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE targetLanguage) {
		this.targetLanguage = targetLanguage;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMObtainProjectMetricsOptionsAPI [targetLanguage=" + targetLanguage + "]";
	}
}
