/*
 * Wraps a list of form groups and looks groups up by name through a map built on first use.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class FormGroupsWrapper {
	private List<FormGroup> formGroups;
	/**
	 * Built lazily by findGroup and marked transient, so Java serialization leaves it out. Once
	 * built, it does not follow later changes to formGroups.
	 */
	private transient Map<String, FormGroup> nameToFormGroupMap;

	public FormGroupsWrapper(List<FormGroup> formGroups) {
		this.formGroups = formGroups;
	}

	public List<FormGroup> getFormGroups() {
		return formGroups;
	}
	
	/**
	 * Finds a group from the list's formGroups field having a given name
	 * 
	 * @param name
	 *            the name of the group to lookup
	 * @return FormGroup or null if the group is not found
	 */
	public FormGroup findGroup(String name) {
		FormGroup finalFormGroup = null;

		initializeFormNameToFormGroupMap();
		finalFormGroup = nameToFormGroupMap.get(name);

		return finalFormGroup;
	}
	
	private void initializeFormNameToFormGroupMap() {
		if (nameToFormGroupMap == null) {
			nameToFormGroupMap = Maps.newHashMap();
			for (FormGroup formGroup : formGroups) {
				// A later group with the same name overwrites an earlier one, so a lookup returns
				// the last match.
				nameToFormGroupMap.put(formGroup.getName(), formGroup);
			}
		}
	}
}
