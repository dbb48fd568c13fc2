/*
 * Produces a copy of a FormConfiguration by delegating to its own clone method, so how deep the
 * copy goes is set entirely by FormConfiguration and the types it holds. main builds a small
 * sample with one group holding one element that has one multi-value. It clones the sample and
 * prints identity and equality checks at each level: the configuration, its group list, the
 * group's element list and the element's multi-values. The printed results show which levels the
 * clone copies and which it shares with the original.
 */
package com.calrario.xtmcommon.configuration;

import com.calrario.xtmcommon.configuration.to.FormConfiguration;
import com.calrario.xtmcommon.configuration.to.FormElement;
import com.calrario.xtmcommon.configuration.to.FormGroup;
import com.calrario.xtmcommon.configuration.to.FormMultiValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormConfigurationCloner {
	/**
	 * The cast is needed because clone returns Object; a CloneNotSupportedException from it
	 * propagates to the caller.
	 */
	public static FormConfiguration clone(FormConfiguration formConfiguration)
			throws CloneNotSupportedException {
		FormConfiguration newFormConfiguration = (FormConfiguration) formConfiguration.clone();

		return newFormConfiguration;
	}

	public static void main(String[] args) throws CloneNotSupportedException {
		FormConfiguration formConfiguration = new FormConfiguration();
		formConfiguration.setFormType(1);
		
		List<FormGroup> formGroups = new ArrayList<>();
		FormGroup formGroup = new FormGroup(null);
		formGroup.setClient("cli");
		formGroup.setMultiple(true);
		List<FormElement> formElements = new ArrayList<>();
		FormElement formElement = new FormElement(null);
		formElement.setCustomer(1l);
		formElement.setLabel("As");
		
		Map<String, List<FormMultiValue>> newMultiValues = new HashMap<>();
		List<FormMultiValue> multiValues = new ArrayList<>();
		FormMultiValue formMultiValue = new FormMultiValue("as", "12");
		
		multiValues.add(formMultiValue);
		newMultiValues.put("as", multiValues);
		formElement.setMultiValues(multiValues);
		formElements.add(formElement);
		formGroup.setFormElements(formElements);
		formGroups.add(formGroup);
		formConfiguration.setFormGroups(formGroups);
		
		// The checks below use == to test whether the same objects are shared; equals on the
		// multi-values compares contents, so true for equals with false for == means a copied but
		// equal list.
		FormConfiguration newFormConfiguration = clone(formConfiguration);
		System.out.println(newFormConfiguration.getFormType());
		System.out.println(formConfiguration.getFormGroups());
		System.out.println(formConfiguration.getFormGroups() == newFormConfiguration.getFormGroups());
		System.out.println(formConfiguration == newFormConfiguration);
		System.out.println(formConfiguration.getFormGroups().get(0).getFormElements() == newFormConfiguration.getFormGroups().get(0).getFormElements());
		
		System.out.println(formConfiguration.getFormGroups().get(0).getFormElements().get(0).getMultiValues().equals(newFormConfiguration.getFormGroups().get(0).getFormElements().get(0).getMultiValues()));
		System.out.println(formConfiguration.getFormGroups().get(0).getFormElements().get(0).getMultiValues() == newFormConfiguration.getFormGroups().get(0).getFormElements().get(0).getMultiValues());
	}
}
