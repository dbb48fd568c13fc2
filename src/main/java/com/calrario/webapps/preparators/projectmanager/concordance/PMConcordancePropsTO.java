/*
 * Adds one concordance extended-options object to the login fields inherited from PMLoginTO,
 * forming this package's serializable transfer object.
 */
package com.calrario.webapps.preparators.projectmanager.concordance;

import com.calrario.webapps.preparators.pm.PMLoginTO;

import java.io.Serializable;

/* extends PMLoginTO */

public class PMConcordancePropsTO extends PMLoginTO implements Serializable{

	/**
	 * Null until setExtendedOptions is called; the getter returns it without a check.
	 */
	private PMConcordancePropsExtendedOptions extendedOptions;

	/**
	 * @return extendedOptions
	 */
	public PMConcordancePropsExtendedOptions getExtendedOptions() {
		return extendedOptions;
	}

	/**
	 * @param extendedOptions - значение/изменение поля extendedOptions
	 */
	public void setExtendedOptions(PMConcordancePropsExtendedOptions extendedOptions) {
		this.extendedOptions = extendedOptions;
	}
}
