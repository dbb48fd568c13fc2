/*
 * Tests how FormConfigurationManager merges layered form configuration into one result. Each test
 * builds in-memory DBFormGroup and DBFormElement rows: a default layer with no owner, plus client,
 * customer or user layers that share the group name. The rows are served through
 * DBFormsServiceFake as the DBFormsService, prepareFormConfiguration runs with a FormFilter, and
 * the first FormGroup from getFormConfiguration is inspected. Together the assertions fix a
 * per-field precedence of user over customer over client over default, where a null field in a
 * more specific row falls through to the next layer. Elements are matched by name within a group.
 */
package com.calrario.common.configuration;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.calrario.common.db.DbException;
import com.calrario.common.testutils.DBFormsServiceFake;
import com.calrario.xtmcommon.configuration.FormConfigurationManager;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.filters.FormFilter;
import com.calrario.xtmcommon.configuration.hibernate.services.DBFormsService;
import com.calrario.xtmcommon.configuration.to.FormElement;
import com.calrario.xtmcommon.configuration.to.FormGroup;
import com.calrario.xtmcommon.configuration.to.FormMultiValue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

/**
 * There are no shared fields and no setup method. Every test builds its own rows, fake service and
 * manager, so tests cannot affect each other and can run in any order.
 */
public class FormConfigurationManagerTest {
	
	
	/**
	 * A client element whose every override field is null must leave all of the default element's
	 * values in the merged result.
	 */
	@Test
	public void testOverrideElementValuesWithNulls(){
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");

		// Same name as the default group; the Client1 value is what places this row in the client
		// layer for the filter below.
		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setId(2L);
		clientGroup.setName("Group1");
		clientGroup.setClient("Client1");
		
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		dbGroups.add(defaultGroup);
		dbGroups.add(clientGroup);
		
		// Every overridable field is set to a non-null value, so each assertion can show whether
		// that default value survived the merge.
		DBFormElement defaultElement= new DBFormElement();
		defaultElement.setId(3L);
		defaultElement.setDbFormGroup(defaultGroup);
		defaultElement.setEditable(false);
		defaultElement.setVisible(false);
		defaultElement.setDefaultValue("Default");
		defaultElement.setLastValue("Default last");
		defaultElement.setLabel("Default label");
		defaultElement.setOrderNum(1);
		defaultElement.setTooltip("Default tooltip");
		defaultElement.setMultiValues("Default multivalues");
		defaultElement.setFromNextRow(false);
	
		// Linked to defaultGroup rather than clientGroup. Its Client1 value alone marks it as an
		// override of the default element.
		DBFormElement clientElement= new DBFormElement();
		clientElement.setId(4L);
		clientElement.setDbFormGroup(defaultGroup);
		clientElement.setClient("Client1");
		// Each explicit null here stands for "not overridden" on that field, so the default value
		// is expected in its place.
		clientElement.setEditable(null);
		clientElement.setVisible(null);
		clientElement.setDefaultValue(null);
		clientElement.setLastValue(null);
		clientElement.setLabel(null);
		clientElement.setOrderNum(null);
		clientElement.setTooltip(null);	
		clientElement.setMultiValues(null);
		clientElement.setFromNextRow(null);
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		dbElements.add(defaultElement);
		dbElements.add(clientElement);
		
		// Selects Group1 for Client1. No customer or user id is set and no such rows exist, so
		// only the default and client layers take part.
		FormFilter filter=new FormFilter();
		filter.setClient("Client1");
		filter.setGroupName("Group1");
		
		try {
			// Only the forms service is supplied; the other two constructor arguments are null, so
			// these tests cover the merge on its own.
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			// Every test calls prepareFormConfiguration before getFormConfiguration; the merged
			// groups are read only after this call.
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			// One merged group is expected, so index 0 is read. An empty list would raise
			// IndexOutOfBoundsException here instead of an assertion failure.
			FormGroup groupResult=groups.get(0);
			FormElement elementResult=groupResult.getFormElements().get(0);
			
			Assert.assertFalse(elementResult.getEditable());
			Assert.assertFalse(elementResult.getVisible());
			Assert.assertEquals("Default",elementResult.getDefaultValue());
			Assert.assertEquals("Default last",elementResult.getLastValue());
			Assert.assertEquals("Default label",elementResult.getLabel());
			// getOrder returns a boxed value, so equals compares it with the autoboxed Integer 1
			// taken from the default orderNum.
			Assert.assertTrue(elementResult.getOrder().equals(1));
			Assert.assertEquals("Default tooltip",elementResult.getTooltip());
			// The raw multi-value string comes back as a map of lists. The single value is
			// expected as the first entry under the DEFAULT key, so any change in how multi-values
			// are split shows up here.
			Assert.assertEquals("Default multivalues",elementResult.getMultiValues().get("DEFAULT").get(0).getValue());
			Assert.assertFalse(elementResult.isFromNextRow());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * Mirror of the previous test: every client field is non-null, so each one must replace the
	 * default value.
	 */
	@Test
	public void testOverrideElementValues(){
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");

		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setId(2L);
		clientGroup.setName("Group1");
		clientGroup.setClient("Client1");
		
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		dbGroups.add(defaultGroup);
		dbGroups.add(clientGroup);
		
		DBFormElement defaultElement= new DBFormElement();
		defaultElement.setId(3L);
		defaultElement.setDbFormGroup(defaultGroup);
		defaultElement.setEditable(false);
		defaultElement.setVisible(false);
		defaultElement.setDefaultValue("Default");
		defaultElement.setLastValue("Default last");
		defaultElement.setLabel("Default label");
		defaultElement.setOrderNum(1);
		defaultElement.setTooltip("Default tooltip");
		defaultElement.setMultiValues("Default multivalues");
		defaultElement.setFromNextRow(false);
	
		DBFormElement clientElement= new DBFormElement();
		clientElement.setId(4L);
		clientElement.setDbFormGroup(defaultGroup);
		clientElement.setClient("Client1");
		// Every value differs from the default (true vs false, 2 vs 1, Client vs Default), so any
		// field left at its default value would fail its assertion.
		clientElement.setEditable(true);
		clientElement.setVisible(true);
		clientElement.setDefaultValue("Client");
		clientElement.setLastValue("Client last");
		clientElement.setLabel("Client label");
		clientElement.setOrderNum(2);
		clientElement.setTooltip("Client tooltip");		
		clientElement.setMultiValues("Client multivalues");
		clientElement.setFromNextRow(true);
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		dbElements.add(defaultElement);
		dbElements.add(clientElement);
		
		FormFilter filter=new FormFilter();
		filter.setClient("Client1");
		filter.setGroupName("Group1");
		
		try {
			// Same wiring as the other tests: the fake serves both row lists, and the manager
			// merges them for the filter.
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			FormElement elementResult=groupResult.getFormElements().get(0);
			Assert.assertTrue(elementResult.getEditable());
			Assert.assertTrue(elementResult.getVisible());
			Assert.assertEquals("Client",elementResult.getDefaultValue());
			Assert.assertEquals("Client last",elementResult.getLastValue());
			Assert.assertEquals("Client label",elementResult.getLabel());
			// Order 2 shows that the client's orderNum replaced the default's 1.
			Assert.assertTrue(elementResult.getOrder().equals(2));
			Assert.assertEquals("Client tooltip",elementResult.getTooltip());
			// The client's multi-value string replaces the default one as the single entry under
			// DEFAULT.
			Assert.assertEquals("Client multivalues",elementResult.getMultiValues().get("DEFAULT").get(0).getValue());
			Assert.assertTrue(elementResult.isFromNextRow());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * The null-fallback rule again, this time for group fields: a client group with every field
	 * null must yield the default group's values.
	 */
	@Test
	public void testOverrideGroupValuesWithNulls(){
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");
		// Every group field gets a distinct non-null value, so each one can be traced into the
		// result.
		defaultGroup.setOrderNum(10);
		defaultGroup.setVisible(true);
		defaultGroup.setUseDefault(true);
		defaultGroup.setUseLastValue(true);
		defaultGroup.setDescription("Default description");
		defaultGroup.setShowElementsDescription(true);
		defaultGroup.setColumnsNumber(10);
		defaultGroup.setLabel("Default group label");
		
		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setId(2L);
		clientGroup.setName("Group1");
		clientGroup.setClient("Client1");
		// Null throughout, so no client value may replace a default value.
		clientGroup.setOrderNum(null);
		clientGroup.setVisible(null);
		clientGroup.setUseDefault(null);
		clientGroup.setUseLastValue(null);
		clientGroup.setDescription(null);
		clientGroup.setShowElementsDescription(null);
		clientGroup.setColumnsNumber(null);
		clientGroup.setLabel(null);
		
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		dbGroups.add(defaultGroup);
		dbGroups.add(clientGroup);
		
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setClient("Client1");
		
		try {
			// An empty element list keeps this test on group merging only; no element is read.
			DBFormsService database=new DBFormsServiceFake(dbGroups,new ArrayList<DBFormElement>());
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			Assert.assertTrue(groupResult.getOrder().equals(10));
			Assert.assertTrue(groupResult.getVisible());
			Assert.assertTrue(groupResult.getUseDefault());
			Assert.assertTrue(groupResult.getUseLastValue());
			Assert.assertEquals("Default description",groupResult.getDescription());
			Assert.assertTrue(groupResult.getShowElementsDescription());
			// 10 can come only from the default row, because the client's columnsNumber is null.
			Assert.assertEquals(10L,groupResult.getColumnsNumber());
			Assert.assertEquals("Default group label",groupResult.getLabel());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * Four layers for one group name, each setting fewer fields than the last, so each assertion
	 * shows which layer wins that field.
	 */
	@Test
	public void testOverrideGroupValues(){
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");
		defaultGroup.setOrderNum(10);
		defaultGroup.setVisible(true);
		defaultGroup.setUseDefault(true);
		defaultGroup.setUseLastValue(true);
		defaultGroup.setDescription("Default description");
		defaultGroup.setShowElementsDescription(true);
		defaultGroup.setColumnsNumber(10);
		defaultGroup.setLabel("Default group label");
		
		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setId(2L);
		clientGroup.setName("Group1");
		clientGroup.setClient("Client1");
		clientGroup.setUseDefault(false);
		clientGroup.setUseLastValue(false);
		clientGroup.setDescription("Client description");
		clientGroup.setShowElementsDescription(false);
		clientGroup.setColumnsNumber(20);
		clientGroup.setLabel("Client group label");
		
		DBFormGroup customerGroup=new DBFormGroup();
		customerGroup.setId(3L);
		customerGroup.setName("Group1");
		customerGroup.setCustomerId(33L);
		customerGroup.setDescription("Customer description");
		customerGroup.setShowElementsDescription(true);
		customerGroup.setColumnsNumber(30);
		customerGroup.setLabel("Customer group label");
		
		// The user layer sets only columnsNumber and label, so every other field must come from a
		// lower layer.
		DBFormGroup userGroup=new DBFormGroup();
		userGroup.setId(4L);
		userGroup.setName("Group1");
		userGroup.setUserId("100");
		userGroup.setColumnsNumber(40);
		userGroup.setLabel("User group label");

		
		// Rows are added as default, customer, client, user. Customer comes before client, yet
		// customer wins description, so the outcome does not follow list position.
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		dbGroups.add(defaultGroup);
		dbGroups.add(customerGroup);
		dbGroups.add(clientGroup);
		dbGroups.add(userGroup);
		
		// customerId 33 and userId 100 match the customer and user rows; Client1 matches the
		// client row.
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setCustomerId(33L);
		filter.setClient("Client1");
		filter.setUserId("100");
		
		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,new ArrayList<DBFormElement>());
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			// Field by field: order and visible are set only by the default (10, true). For
			// useDefault and useLastValue, default true and client false give false. For
			// description, default, client and customer give the customer's. For
			// showElementsDescription, default true, client false and customer true give true. For
			// columnsNumber, 10, 20, 30 and 40 give the user's 40, and label also comes from the
			// user row.
			Assert.assertTrue(groupResult.getOrder().equals(10));
			Assert.assertTrue(groupResult.getVisible());
			Assert.assertFalse(groupResult.getUseDefault());
			Assert.assertFalse(groupResult.getUseLastValue());
			Assert.assertEquals("Customer description",groupResult.getDescription());
			Assert.assertTrue(groupResult.getShowElementsDescription());
			Assert.assertEquals(40L,groupResult.getColumnsNumber());
			Assert.assertEquals("User group label",groupResult.getLabel());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * Two default groups with different names each hold an element named element1. Only Group1's
	 * element may appear in the result.
	 */
	@Test
	public void testNullGroupId(){
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(null);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group 1");
		dbGroups.add(defaultGroup);
		
		// The setId(null) call on the next line targets defaultGroup again, so defaultGroup2
		// receives no setId call at all.
		DBFormGroup defaultGroup2=new DBFormGroup();
		defaultGroup.setId(null);
		defaultGroup2.setName("Group2");
		defaultGroup2.setLabel("Default group 2");
		dbGroups.add(defaultGroup2);
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		
		// Both elements are named element1 but belong to different groups, so a merge keyed only
		// by element name would mix them.
		DBFormElement defaultElement11= new DBFormElement();
		defaultElement11.setLabel("Default element 1.1");
		defaultElement11.setId(10L);
		defaultElement11.setName("element1");
		defaultElement11.setDbFormGroup(defaultGroup);
		
		DBFormElement defaultElement21= new DBFormElement();
		defaultElement21.setLabel("Default element 2.1");
		defaultElement21.setId(11L);
		defaultElement21.setName("element1");
		defaultElement21.setDbFormGroup(defaultGroup2);
		
		dbElements.add(defaultElement11);
		dbElements.add(defaultElement21);
		
		// Only the group name is set, so only default-layer rows apply.
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			FormElement elementResult=groupResult.getFormElements().get(0);
			Assert.assertEquals("Group1", groupResult.getName());
			Assert.assertEquals("Default group 1", groupResult.getLabel());
			Assert.assertEquals("Default element 1.1",elementResult.getLabel());
			// Exactly one element: Group2's element1 must not be merged into Group1.
			Assert.assertEquals(1L,groupResult.getFormElements().size());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
		
	}
	
	/**
	 * A customer group with a null id holds the customer element. That element must still be found
	 * and must override the client element.
	 */
	@Test
	public void testNullGroupId2(){
		
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group 1");
		dbGroups.add(defaultGroup);
		
		DBFormGroup customerGroup=new DBFormGroup();
		customerGroup.setCustomerId(33L);
		customerGroup.setId(null);
		customerGroup.setName("Group1");
		customerGroup.setLabel("Customer group 1");
		dbGroups.add(customerGroup);
		
		// clientGroup reuses id 1L, the same as defaultGroup, so group ids alone do not tell these
		// two rows apart.
		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setClient("Client");
		clientGroup.setId(1L);
		clientGroup.setName("Group1");
		clientGroup.setLabel("Client group 1");
		clientGroup.setDescription("Client desc");
		dbGroups.add(clientGroup);
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		
		DBFormElement defaultElement11= new DBFormElement();
		defaultElement11.setLabel("Default element 1.1");
		defaultElement11.setId(10L);
		defaultElement11.setName("element1");
		defaultElement11.setDbFormGroup(defaultGroup);
		
		// Attached to customerGroup, whose id is null; the customerId 33 on the element marks its
		// layer.
		DBFormElement customerElement= new DBFormElement();
		customerElement.setLabel("Customer element 1.1");
		customerElement.setId(11L);
		customerElement.setName("element1");
		customerElement.setCustomerId(33L);
		customerElement.setDbFormGroup(customerGroup);
		
		// Only the client element sets visible. The customer element leaves it unset, so visible
		// must fall through to the client value.
		DBFormElement clientElement= new DBFormElement();
		clientElement.setLabel("Client element 1.1");
		clientElement.setId(12L);
		clientElement.setName("element1");
		clientElement.setVisible(true);
		clientElement.setClient("Client");
		clientElement.setDbFormGroup(clientGroup);
		
		// Added as default, client, customer, so the customer row is last and the client row sits
		// between the two.
		dbElements.add(defaultElement11);
		dbElements.add(clientElement);
		dbElements.add(customerElement);
		
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setClient("Client");
		filter.setCustomerId(33L);

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			FormElement elementResult=groupResult.getFormElements().get(0);
			// The label comes from the customer element (customer beats client) and visible from
			// the client element. This shows the fallback works field by field rather than picking
			// one whole row.
			Assert.assertEquals("Customer element 1.1",elementResult.getLabel());
			Assert.assertTrue(elementResult.getVisible());
			
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
		
	}
	
	/**
	 * An override element with no group at all must still be merged into Group1 through its name
	 * and customer id.
	 */
	@Test
	public void testNullDBFormGroup(){
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group 1");
		dbGroups.add(defaultGroup);
		
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		
		// Neither element has an id, so they can be paired only through name and layer.
		DBFormElement defaultElement= new DBFormElement();
		defaultElement.setLabel("Default element 1.1");
		defaultElement.setName("element1");
		defaultElement.setDbFormGroup(defaultGroup);
		
		
		DBFormElement customerElement= new DBFormElement();
		customerElement.setLabel("Customer element 1.1");
		customerElement.setName("element1");
		customerElement.setCustomerId(33L);
		customerElement.setVisible(true);
		// No group link at all; the result below still expects this row to supply the label and
		// visible.
		customerElement.setDbFormGroup(null);
		
		
		dbElements.add(defaultElement);
		dbElements.add(customerElement);
		
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setCustomerId(33L);

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			FormElement elementResult=groupResult.getFormElements().get(0);
			// The customer label and visible true both come from the group-less customer element.
			Assert.assertEquals("Customer element 1.1",elementResult.getLabel());
			Assert.assertTrue(elementResult.getVisible());
			
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
	}
	
	
	/**
	 * Four elements, each overridden by a different number of layers, so one run covers every
	 * precedence step for elements and for the group.
	 */
	@Test
	public void testClientUserCustomer(){
		
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(188L);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group");
		
		DBFormGroup customerGroup=new DBFormGroup();
		// This sets defaultGroup's id again, replacing 188 with 2, so customerGroup is left with
		// no id.
		defaultGroup.setId(2L);
		customerGroup.setName("Group1");
		customerGroup.setCustomerId(33L);
		customerGroup.setLabel("Customer group");
		
		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setId(344L);
		clientGroup.setName("Group1");
		clientGroup.setClient("Client1");
		clientGroup.setLabel("Client group");
		
		DBFormGroup userGroup=new DBFormGroup();
		userGroup.setId(4L);
		userGroup.setName("Group1");
		userGroup.setUserId("120");
		userGroup.setLabel("User group");
		
		// Added as default, customer, user, client. The user row is not last, so the user label
		// cannot come from list position.
		dbGroups.add(defaultGroup);
		dbGroups.add(customerGroup);
		dbGroups.add(userGroup);
		dbGroups.add(clientGroup);
		
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		
		DBFormElement defaultElement1= new DBFormElement();
		defaultElement1.setLabel("Default element 1");
		defaultElement1.setId(10L);
		defaultElement1.setName("element1");
		defaultElement1.setDbFormGroup(defaultGroup);
		
		DBFormElement defaultElement2= new DBFormElement();
		defaultElement2.setLabel("Default element 2");
		defaultElement2.setName("element2");
		defaultElement2.setId(11L);
		defaultElement2.setDbFormGroup(defaultGroup);
		
		DBFormElement defaultElement3= new DBFormElement();
		defaultElement3.setLabel("Default element 3");
		defaultElement3.setName("element3");
		defaultElement3.setId(12L);
		defaultElement3.setDbFormGroup(defaultGroup);
		
		DBFormElement defaultElement4= new DBFormElement();
		defaultElement4.setLabel("Default element 4");
		defaultElement4.setName("element4");
		defaultElement4.setId(13L);
		defaultElement4.setDbFormGroup(defaultGroup);
		
		// Every override element hangs off defaultGroup; only its client, customer or user value
		// marks its layer.
		DBFormElement clientElement2= new DBFormElement();
		clientElement2.setLabel("Client element 2");
		clientElement2.setName("element2");
		clientElement2.setId(14L);
		clientElement2.setClient("Client1");
		clientElement2.setDbFormGroup(defaultGroup);
		
		DBFormElement clientElement3= new DBFormElement();
		clientElement3.setLabel("Client element 3");
		clientElement3.setName("element3");
		clientElement3.setId(15L);
		clientElement3.setClient("Client1");
		clientElement3.setDbFormGroup(defaultGroup);
		
		DBFormElement clientElement4= new DBFormElement();
		clientElement4.setLabel("Client element 4");
		clientElement4.setName("element4");
		clientElement4.setId(16L);
		clientElement4.setClient("Client1");
		clientElement4.setDbFormGroup(defaultGroup);
		
		DBFormElement customerElement3= new DBFormElement();
		customerElement3.setLabel("Customer element 3");
		customerElement3.setName("element3");;
		customerElement3.setId(18L);
		customerElement3.setCustomerId(33L);
		customerElement3.setDbFormGroup(defaultGroup);
		
		DBFormElement customerElement4= new DBFormElement();
		customerElement4.setLabel("Customer element 4");
		customerElement4.setName("element4");
		customerElement4.setId(19L);
		customerElement4.setCustomerId(33L);
		customerElement4.setDbFormGroup(defaultGroup);
		
		// element4 has rows in all four layers, and this user row must win over all of them.
		DBFormElement userElement4= new DBFormElement();
		userElement4.setId(17L);
		userElement4.setName("element4");
		userElement4.setLabel("User element 4");
		userElement4.setUserId("120");
		userElement4.setDbFormGroup(defaultGroup);
		
		dbElements.add(defaultElement1);
		dbElements.add(defaultElement2);
		dbElements.add(defaultElement3);
		dbElements.add(defaultElement4);
		dbElements.add(clientElement2);
		dbElements.add(clientElement3);
		dbElements.add(clientElement4);
		dbElements.add(customerElement3);
		dbElements.add(customerElement4);
		dbElements.add(userElement4);
		
		// All three specific layers are named, with values matching the rows above.
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setCustomerId(33L);
		filter.setClient("Client1");
		filter.setUserId("120");

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			List<FormElement> elementsResult=groupResult.getFormElements();
			// Elements are looked up by name, so the test does not depend on result order.
			// Iterables.find throws NoSuchElementException when nothing matches, so a missing
			// element errors the test before any assertion runs.
			FormElement element1Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element1");
				}
			});
			
			FormElement element2Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element2");
				}
			});
			
			FormElement element3Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element3");
				}
			});
			
			FormElement element4Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element4");
				}
			});
			
			// element1 has only a default row, so it keeps its default label. For element2,
			// default plus client gives client. element3 adds customer, which beats client.
			// element4 adds user, which beats all. The group label comes from the user group over
			// the customer and client groups.
			Assert.assertEquals("User group", groupResult.getLabel());
			Assert.assertEquals("Default element 1",element1Result.getLabel());
			Assert.assertEquals("Client element 2",element2Result.getLabel());
			Assert.assertEquals("Customer element 3",element3Result.getLabel());
			Assert.assertEquals("User element 4",element4Result.getLabel());
			
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
		
		
	}
	
	/**
	 * Customer and client layers without a user: customer wins where both set a field, and client
	 * supplies fields that only it sets.
	 */
	@Test
	public void testClientCustomer(){
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(188L);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group");
		
		DBFormGroup customerGroup=new DBFormGroup();
		// Again sets defaultGroup's id (188 becomes 2); customerGroup gets no id.
		defaultGroup.setId(2L);
		customerGroup.setName("Group1");
		customerGroup.setCustomerId(33L);
		customerGroup.setLabel("Customer group");
		
		DBFormGroup clientGroup=new DBFormGroup();
		clientGroup.setId(344L);
		clientGroup.setName("Group1");
		clientGroup.setClient("Client1");
		// Only the client group sets visible, so the merged visible must come from it even though
		// its label loses to the customer's.
		clientGroup.setVisible(true);
		clientGroup.setLabel("Client group");
		
		dbGroups.add(defaultGroup);
		dbGroups.add(customerGroup);
		dbGroups.add(clientGroup);
		
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		
		DBFormElement defaultElement1= new DBFormElement();
		defaultElement1.setLabel("Default element 1");
		defaultElement1.setId(10L);
		defaultElement1.setName("element1");
		defaultElement1.setDbFormGroup(defaultGroup);
		
		DBFormElement defaultElement2= new DBFormElement();
		defaultElement2.setLabel("Default element 2");
		defaultElement2.setName("element2");
		defaultElement2.setId(11L);
		defaultElement2.setDbFormGroup(defaultGroup);
		
		DBFormElement defaultElement3= new DBFormElement();
		defaultElement3.setLabel("Default element 3");
		defaultElement3.setName("element3");
		defaultElement3.setId(12L);
		defaultElement3.setDbFormGroup(defaultGroup);
		
		// element2 has customer and client overrides, added customer first; the customer label is
		// expected to win either way.
		DBFormElement customerElement2= new DBFormElement();
		customerElement2.setLabel("Customer element 2");
		customerElement2.setName("element2");
		customerElement2.setId(13L);
		customerElement2.setCustomerId(33L);
		customerElement2.setDbFormGroup(defaultGroup);
		
		DBFormElement clientElement2= new DBFormElement();
		clientElement2.setLabel("Client element 2");
		clientElement2.setName("element2");
		clientElement2.setId(14L);
		clientElement2.setClient("Client1");
		clientElement2.setDbFormGroup(defaultGroup);
		
		// element3 has only a client override, so the client label must replace the default one.
		DBFormElement clientElement3= new DBFormElement();
		clientElement3.setLabel("Client element 3");
		clientElement3.setName("element3");
		clientElement3.setId(15L);
		clientElement3.setClient("Client1");
		clientElement3.setDbFormGroup(defaultGroup);

		dbElements.add(defaultElement1);
		dbElements.add(defaultElement2);
		dbElements.add(defaultElement3);
		dbElements.add(customerElement2);
		dbElements.add(clientElement2);
		dbElements.add(clientElement3);
		
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setCustomerId(33L);
		filter.setClient("Client1");

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			List<FormElement> elementsResult=groupResult.getFormElements();
			FormElement element1Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element1");
				}
			});
			
			FormElement element2Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element2");
				}
			});
			
			FormElement element3Result=Iterables.find(elementsResult, new Predicate<FormElement>() {
				@Override
				public boolean apply(FormElement input) {
					return input.getName().equals("element3");
				}
			});
			
			// Group: the label is the customer's and visible is the client's. Elements: element1
			// stays default, element2 takes customer over client, and element3 takes client over
			// default.
			Assert.assertEquals("Customer group", groupResult.getLabel());
			Assert.assertTrue(groupResult.getVisible());
			Assert.assertEquals("Default element 1",element1Result.getLabel());
			Assert.assertEquals("Customer element 2",element2Result.getLabel());
			Assert.assertEquals("Client element 3",element3Result.getLabel());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
	}
	
	/**
	 * User beats customer for the group label, with no client layer and no elements.
	 */
	@Test
	public void testUserCustomer(){
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(188L);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group");
		
		DBFormGroup customerGroup=new DBFormGroup();
		// Sets defaultGroup's id once more; customerGroup has no id of its own.
		defaultGroup.setId(2L);
		customerGroup.setName("Group1");
		customerGroup.setCustomerId(33L);
		customerGroup.setLabel("Customer group");
		
		DBFormGroup userGroup=new DBFormGroup();
		userGroup.setId(344L);
		userGroup.setName("Group1");
		userGroup.setUserId("120");
		userGroup.setLabel("User group");
		
		dbGroups.add(defaultGroup);
		dbGroups.add(customerGroup);
		dbGroups.add(userGroup);
		
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();

		// No client is set, so only the default, customer and user layers are selected.
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setCustomerId(33L);
		filter.setUserId("120");

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup groupResult=groups.get(0);
			// The label comes from the user group, over both the customer and default groups.
			Assert.assertEquals("User group", groupResult.getLabel());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
		
	}
	
	/**
	 * The simplest override: one customer layer over the default, for both the group label and a
	 * single element.
	 */
	@Test
	public void testCustomer(){
		
		List<DBFormGroup> dbGroups=new ArrayList<DBFormGroup>();
		DBFormGroup defaultGroup=new DBFormGroup();
		defaultGroup.setId(1L);
		defaultGroup.setName("Group1");
		defaultGroup.setLabel("Default group");
		
		DBFormGroup customerGroup=new DBFormGroup();
		// Replaces defaultGroup's id 1 with 2; customerGroup carries no id.
		defaultGroup.setId(2L);
		customerGroup.setName("Group1");
		customerGroup.setCustomerId(3L);
		customerGroup.setLabel("Customer group");
		
		dbGroups.add(defaultGroup);
		dbGroups.add(customerGroup);
		
		List<DBFormElement> dbElements=new ArrayList<DBFormElement>();
		DBFormElement defElement1= new DBFormElement();
		defElement1.setLabel("Default element 1");
		defElement1.setId(4L);
		defElement1.setName("element1");
		defElement1.setDbFormGroup(defaultGroup);
		
		DBFormElement customerElement1= new DBFormElement();
		customerElement1.setLabel("Customer element 1");
		customerElement1.setName("element1");
		customerElement1.setId(5L);
		// customerId 3 matches the filter below, which marks this row as the customer override of
		// element1.
		customerElement1.setCustomerId(3L);
		customerElement1.setDbFormGroup(defaultGroup);
		
		dbElements.add(defElement1);
		dbElements.add(customerElement1);
		
		FormFilter filter=new FormFilter();
		filter.setGroupName("Group1");
		filter.setCustomerId(3L);

		try {
			DBFormsService database=new DBFormsServiceFake(dbGroups,dbElements);
			FormConfigurationManager fm=new FormConfigurationManager(database,null,null);
			fm.prepareFormConfiguration(filter);
			List<FormGroup> groups=fm.getFormConfiguration().getFormGroups();
			FormGroup group=groups.get(0);
			// Only one element named element1 exists after the merge, so index 0 is the merged
			// element.
			FormElement element=group.getFormElements().get(0);
			Assert.assertEquals("Customer group", group.getLabel());
			// The customer row replaced the default label for element1, as the customer group did
			// for the group label.
			Assert.assertEquals("Customer element 1",element.getLabel());
		} catch (DbException e) {
			Assert.fail(e.getMessage());
		}
		
	}
}
