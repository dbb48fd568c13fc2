/*
 * Pairs a form type number with a map from names to form groups, for looking groups up by key;
 * toString prints both.
 */
package com.calrario.xtmcommon.configuration.to;

import java.util.Map;

public class FormConfigurationKeysTO {

	private int formType;
	private Map<String, FormGroup> nameToFormGroupMap;

	public int getFormType() {
		return formType;
	}

	public void setFormType(int formType) {
		this.formType = formType;
	}

	public Map<String, FormGroup> getNameToFormGroupMap() {
		return nameToFormGroupMap;
	}

	public void setNameToFormGroupMap(Map<String, FormGroup> nameToFormGroupMap) {
		this.nameToFormGroupMap = nameToFormGroupMap;
	}

	@Override
	public String toString() {
		// StringBuilder appends the map's own string form, or the text null when the map was never
		// set.
		StringBuilder result = new StringBuilder();
		result.append("FormConfigurationKeysTO [formType=");
		result.append(formType);
		result.append(", nameToFormGroupMap=");
		result.append(nameToFormGroupMap);
		result.append("]");
		return result.toString();
	}
}
