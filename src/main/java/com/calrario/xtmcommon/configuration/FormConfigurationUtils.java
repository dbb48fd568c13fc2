/*
 * Turns a FormConfiguration into a FormConfigurationKeysTO holding the same form type and its
 * groups indexed by name for lookup.
 */
package com.calrario.xtmcommon.configuration;

import com.calrario.xtmcommon.configuration.to.FormConfiguration;
import com.calrario.xtmcommon.configuration.to.FormConfigurationKeysTO;
import com.calrario.xtmcommon.configuration.to.FormGroup;

import java.util.Map;
import java.util.stream.Collectors;

public class FormConfigurationUtils {

	private FormConfigurationUtils() {}
	
	/**
	 * Collectors.toMap throws IllegalStateException if two groups share a name, and the map holds
	 * the same group objects, not copies.
	 */
	public static FormConfigurationKeysTO convert(FormConfiguration formConfiguration) {
		FormConfigurationKeysTO result = new FormConfigurationKeysTO();
		
		result.setFormType(formConfiguration.getFormType());
		
		Map<String, FormGroup> nameToFormGroupMap = formConfiguration.getFormGroups().stream().collect(Collectors.toMap(g -> g.getName(), g -> g));
		result.setNameToFormGroupMap(nameToFormGroupMap);
		
		return result;
	}
}
