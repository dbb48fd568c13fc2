/*
 * Checks that FormGroup.clone makes a deep copy: the group, its element list, each FormElement
 * and, through FormElement.clone, each element's multi-value map and FormMultiValue entries must
 * all be new objects that carry the same values. The cases grow from a group with no element list,
 * through one and two elements, to elements with one and then two multi-value keys. A final case
 * fills the group through CloneTestHelper and compares source and clone with it. Every group gets
 * a null localization provider, since no test here resolves labels.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Lists;
import com.calrario.common.test.CloneTestHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class FormGroupTest {

	/**
	 * Created once for the whole class in prepareTestData and shared by every test; only
	 * testCloneReflection uses it.
	 */
	private static CloneTestHelper testHelper;

	@BeforeClass
	public static void prepareTestData() {
		testHelper = new CloneTestHelper();
	}

	@Test
	public void testClone0() throws CloneNotSupportedException {
		final FormGroup formGroup0 = new FormGroup(null);
		formGroup0.setClient("C1");
		formGroup0.setCustomer(222L);
		formGroup0.setFormElements(null);
		final FormGroup formGroup1 = (FormGroup) formGroup0.clone();
		Assert.assertNotSame(formGroup0, formGroup1);
		Assert.assertEquals("C1", formGroup1.getClient());
		Assert.assertEquals(Long.valueOf(222L), formGroup1.getCustomer());
		// Asserts on the source, which is still null. The clone instead holds the empty list from
		// its constructor, because the copy loop in clone is skipped.
		Assert.assertNull(formGroup0.getFormElements());
	}

	@Test
	public void testClone1() throws CloneNotSupportedException {
		final FormGroup formGroup0 = new FormGroup(null);
		formGroup0.setClient("C1");
		formGroup0.setCustomer(222L);
		// Nulling the list and then setting a new one shows that the later setFormElements call
		// fully replaces the earlier value.
		formGroup0.setFormElements(null);
		final List<FormElement> formElements0 = new ArrayList<>();
		final FormElement formElement00 = new FormElement(null);
		formElement00.setClient("eC1");
		formElement00.setDefaultValue("D");
		formElements0.add(formElement00);
		formGroup0.setFormElements(formElements0);
		final FormGroup formGroup1 = (FormGroup) formGroup0.clone();
		final List<FormElement> formElements1 = formGroup1.getFormElements();
		final FormElement formElement01 = formElements1.get(0);
		// assertNotSame checks identity and assertEquals checks copied values; both are needed to
		// show the copy is deep rather than shared.
		Assert.assertNotSame(formGroup0, formGroup1);
		Assert.assertEquals("C1", formGroup1.getClient());
		Assert.assertEquals(Long.valueOf(222L), formGroup1.getCustomer());
		Assert.assertNotSame(formElements0, formElements1);
		// The source list must be untouched by cloning and still hold exactly one element.
		Assert.assertEquals(1, formElements0.size());
		Assert.assertNotSame(formElement00, formElement01);
		Assert.assertEquals("eC1", formElement01.getClient());
		Assert.assertEquals("D", formElement01.getDefaultValue());
	}

	@Test
	public void testClone2() throws CloneNotSupportedException {
		final FormGroup formGroup0 = new FormGroup(null);
		formGroup0.setClient("C1");
		formGroup0.setCustomer(222L);
		formGroup0.setFormElements(null);
		final List<FormElement> formElements0 = new ArrayList<>();
		final FormElement formElement00 = new FormElement(null);
		formElement00.setClient("eC1");
		formElement00.setDefaultValue("D");
		Map<String, List<FormMultiValue>> multiValues0 = new HashMap<>();
		final FormMultiValue formMultiValue00 = new FormMultiValue("K1", "V1");
		final FormMultiValue formMultiValue01 = new FormMultiValue("K2", "V2");
		multiValues0.put("M1", Lists.newArrayList(formMultiValue00, formMultiValue01));
		formElement00.setMultiValues(multiValues0);
		formElements0.add(formElement00);
		formGroup0.setFormElements(formElements0);
		final FormGroup formGroup1 = (FormGroup) formGroup0.clone();
		final List<FormElement> formElements1 = formGroup1.getFormElements();
		final FormElement formElement01 = formElements1.get(0);
		Map<String, List<FormMultiValue>> multiValuesClone = formElement01.getMultiValues();
		// Reading index 0 and index 1 of the copied M1 list also checks that entry order survives
		// the copy.
		final FormMultiValue formMultiValueClone0 = multiValuesClone.get("M1").get(0);
		final FormMultiValue formMultiValueClone1 = multiValuesClone.get("M1").get(1);
		Assert.assertNotSame(formGroup0, formGroup1);
		Assert.assertEquals("C1", formGroup1.getClient());
		Assert.assertEquals(Long.valueOf(222L), formGroup1.getCustomer());
		Assert.assertNotSame(formElements0, formElements1);
		Assert.assertEquals(1, formElements0.size());
		Assert.assertNotSame(formElement00, formElement01);
		Assert.assertEquals("eC1", formElement01.getClient());
		Assert.assertEquals("D", formElement01.getDefaultValue());
		Assert.assertNotSame(multiValues0, multiValuesClone);
		// Exactly one key, M1, must be present in the copied map.
		Assert.assertEquals(1, multiValuesClone.size());
		Assert.assertNotSame(formMultiValue00, formMultiValueClone0);
		Assert.assertEquals("K1", formMultiValueClone0.getKey());
		Assert.assertEquals("V1", formMultiValueClone0.getValue());
		Assert.assertNotSame(formMultiValue01, formMultiValueClone1);
		Assert.assertEquals("K2", formMultiValueClone1.getKey());
		Assert.assertEquals("V2", formMultiValueClone1.getValue());
	}

	@Test
	public void testClone3() throws CloneNotSupportedException {
		final FormGroup formGroup0 = new FormGroup(null);
		formGroup0.setClient("C1");
		formGroup0.setCustomer(222L);
		formGroup0.setFormElements(null);
		final List<FormElement> formElements0 = new ArrayList<>();
		final FormElement formElement00 = new FormElement(null);
		formElement00.setClient("eC1");
		formElement00.setDefaultValue("D");
		Map<String, List<FormMultiValue>> multiValues0 = new HashMap<>();
		final FormMultiValue formMultiValue00 = new FormMultiValue("K1", "V1");
		final FormMultiValue formMultiValue01 = new FormMultiValue("K2", "V2");
		final FormMultiValue formMultiValue02 = new FormMultiValue("K3", "V3");
		final FormMultiValue formMultiValue03 = new FormMultiValue("K4", "V4");
		multiValues0.put("M1", Lists.newArrayList(formMultiValue00, formMultiValue01));
		multiValues0.put("M2", Lists.newArrayList(formMultiValue02, formMultiValue03));
		formElement00.setMultiValues(multiValues0);
		formElements0.add(formElement00);
		formGroup0.setFormElements(formElements0);
		final FormGroup formGroup1 = (FormGroup) formGroup0.clone();
		final List<FormElement> formElements1 = formGroup1.getFormElements();
		final FormElement formElement01 = formElements1.get(0);
		Map<String, List<FormMultiValue>> multiValuesClone = formElement01.getMultiValues();
		final FormMultiValue formMultiValueClone0 = multiValuesClone.get("M1").get(0);
		final FormMultiValue formMultiValueClone1 = multiValuesClone.get("M1").get(1);
		final FormMultiValue formMultiValueClone2 = multiValuesClone.get("M2").get(0);
		final FormMultiValue formMultiValueClone3 = multiValuesClone.get("M2").get(1);
		Assert.assertNotSame(formGroup0, formGroup1);
		Assert.assertEquals("C1", formGroup1.getClient());
		Assert.assertEquals(Long.valueOf(222L), formGroup1.getCustomer());
		Assert.assertNotSame(formElements0, formElements1);
		Assert.assertEquals(1, formElements0.size());
		Assert.assertNotSame(formElement00, formElement01);
		Assert.assertEquals("eC1", formElement01.getClient());
		Assert.assertEquals("D", formElement01.getDefaultValue());
		Assert.assertNotSame(multiValues0, multiValuesClone);
		// Both keys must be present in the copied map.
		Assert.assertEquals(2, multiValuesClone.size());
		Assert.assertNotSame(formMultiValue00, formMultiValueClone0);
		Assert.assertEquals("K1", formMultiValueClone0.getKey());
		Assert.assertEquals("V1", formMultiValueClone0.getValue());
		Assert.assertNotSame(formMultiValue01, formMultiValueClone1);
		Assert.assertEquals("K2", formMultiValueClone1.getKey());
		Assert.assertEquals("V2", formMultiValueClone1.getValue());
		Assert.assertNotSame(formMultiValue02, formMultiValueClone2);
		Assert.assertEquals("K3", formMultiValueClone2.getKey());
		Assert.assertEquals("V3", formMultiValueClone2.getValue());
		Assert.assertNotSame(formMultiValue03, formMultiValueClone3);
		Assert.assertEquals("K4", formMultiValueClone3.getKey());
		Assert.assertEquals("V4", formMultiValueClone3.getValue());
	}

	@Test
	public void testClone4() throws CloneNotSupportedException {
		final FormGroup formGroup0 = new FormGroup(null);
		formGroup0.setClient("C1");
		formGroup0.setCustomer(222L);
		formGroup0.setFormElements(null);
		final List<FormElement> formElements0 = new ArrayList<>();
		final FormElement formElement00 = new FormElement(null);
		formElement00.setClient("eC1");
		formElement00.setDefaultValue("D");
		final FormElement formElement01 = new FormElement(null);
		formElement01.setClient("eC2");
		formElement01.setDefaultValue("D2");
		formElements0.add(formElement00);
		formElements0.add(formElement01);
		formGroup0.setFormElements(formElements0);
		final FormGroup formGroup1 = (FormGroup) formGroup0.clone();
		final List<FormElement> formElements1 = formGroup1.getFormElements();
		final FormElement formElement10 = formElements1.get(0);
		final FormElement formElement11 = formElements1.get(1);
		Assert.assertNotSame(formGroup0, formGroup1);
		Assert.assertEquals("C1", formGroup1.getClient());
		Assert.assertEquals(Long.valueOf(222L), formGroup1.getCustomer());
		Assert.assertNotSame(formElements0, formElements1);
		// The source still holds both elements after cloning.
		Assert.assertEquals(2, formElements0.size());
		Assert.assertNotSame(formElement00, formElement10);
		Assert.assertEquals("eC1", formElement10.getClient());
		Assert.assertEquals("D", formElement10.getDefaultValue());
		Assert.assertNotSame(formElement01, formElement11);
		Assert.assertEquals("eC2", formElement11.getClient());
		Assert.assertEquals("D2", formElement11.getDefaultValue());
	}

	@Test
	public void testCloneReflection() throws IllegalArgumentException, IllegalAccessException, CloneNotSupportedException, InstantiationException {
		FormGroup formGroup0 = new FormGroup(null);
		final List<FormElement> formElements0 = new ArrayList<>();
		final FormElement formElement00 = new FormElement(null);
		formElement00.setClient("eC1");
		formElement00.setDefaultValue("D");
		formElement00.setName("ab-a");
		final FormElement formElement01 = new FormElement(null);
		formElement01.setClient("eC2");
		formElement01.setDefaultValue("D2");
		formElement01.setName("bc-a");
		formElements0.add(formElement00);
		formElements0.add(formElement01);
		formGroup0.setFormElements(formElements0);
		// The instance the helper returns replaces formGroup0, so the clone is taken from that
		// returned instance.
		formGroup0 = testHelper.fillInstanceWithReflection(FormGroup.class, formGroup0);
		final FormGroup formGroup1 = (FormGroup) formGroup0.clone();
		CloneTestHelper.compareTwoObjects(FormGroup.class, formGroup0, formGroup1);
	}

}
