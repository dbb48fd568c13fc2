/*
 * Checks that findGroup returns the very FormGroup instance stored in the wrapped list, for the
 * first, the second and a middle group. No test resolves labels, so a null localization provider
 * is passed.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Lists;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FormGroupsWrapperTest {

	@Test
	public void testFindGroup1() {
		ILocalizationProvider localizationProvider = null;
		FormGroup formGroup1 = new FormGroup(localizationProvider);
		formGroup1.setName("A");
		FormGroup formGroup2 = new FormGroup(localizationProvider);
		formGroup2.setName("B");
		List<FormGroup> formGroups = Lists.newArrayList(formGroup1, formGroup2);
		FormGroupsWrapper wrapper = new FormGroupsWrapper(formGroups);
		FormGroup resultGroup = wrapper.findGroup("A");
		Assert.assertSame(formGroup1, resultGroup);
	}

	@Test
	public void testFindGroup2() {
		ILocalizationProvider localizationProvider = null;
		FormGroup formGroup1 = new FormGroup(localizationProvider);
		formGroup1.setName("A");
		FormGroup formGroup2 = new FormGroup(localizationProvider);
		formGroup2.setName("B");
		List<FormGroup> formGroups = Lists.newArrayList(formGroup1, formGroup2);
		FormGroupsWrapper wrapper = new FormGroupsWrapper(formGroups);
		FormGroup resultGroup = wrapper.findGroup("B");
		Assert.assertSame(formGroup2, resultGroup);
	}

	@Test
	public void testFindGroup3() {
		ILocalizationProvider localizationProvider = null;
		FormGroup formGroup1 = new FormGroup(localizationProvider);
		FormGroup formGroup2 = new FormGroup(localizationProvider);
		FormGroup formGroup3 = new FormGroup(localizationProvider);
		formGroup1.setName("A");
		formGroup2.setName("B");
		formGroup3.setName("C");
		List<FormGroup> formGroups = Lists.newArrayList(formGroup1, formGroup2, formGroup3);
		FormGroupsWrapper wrapper = new FormGroupsWrapper(formGroups);
		FormGroup resultGroup = wrapper.findGroup("B");
		Assert.assertSame(formGroup2, resultGroup);
	}
}
