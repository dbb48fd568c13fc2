/*
 * In-memory replacement for the form service: the constructor takes fixed lists of groups and
 * elements, and each overridden lookup filters one of those lists by the FormFilter and returns a
 * fresh list. Four levels are modelled (plain defaults, client, customer and user), each picked by
 * which owner fields are set on a row. Lookups never change the lists, so tests can call them in
 * any order.
 */
package com.calrario.common.testutils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.filters.FormFilter;
import com.calrario.xtmcommon.configuration.hibernate.services.DBFormsService;

import java.util.List;

public class DBFormsServiceFake extends DBFormsService{
	List<DBFormGroup> groups;
	List<DBFormElement> elements;
	
	
	/**
	 * Passes null to the parent constructor; the overrides below read only the two lists stored
	 * here, which are kept by reference, so later changes to those lists show up in lookups.
	 */
	public DBFormsServiceFake(List<DBFormGroup> groups, List<DBFormElement> elements) throws DbException {
		super(null);
		this.groups = groups;
		this.elements = elements;
	}

	@Override
	public List<DBFormGroup> getFormGroupsDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormGroup> result = Lists.newArrayList(Iterables.filter(groups, new Predicate<DBFormGroup>() {
			@Override
			public boolean apply(DBFormGroup input) {
				// A null group name in the filter matches every group; a group counts as a default
				// only when its client is null or empty and both customer and user ids are null.
				return (formFilter.getGroupName()==null || input.getName().equals(formFilter.getGroupName())) &&
						(input.getClient()==null || input.getClient().isEmpty()) &&
						input.getCustomerId()==null && input.getUserId()==null;
			}
		}));
		return result;
	}

	@Override
	public List<DBFormGroup> getFormGroupsClientDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormGroup> result = Lists.newArrayList(Iterables.filter(groups, new Predicate<DBFormGroup>() {
			@Override
			public boolean apply(DBFormGroup input) {
				// No wildcard here: a null filter group name matches no group. Customer and user
				// ids are not checked, so a group with both client and customer set appears in
				// both client and customer results.
				return input.getName().equals(formFilter.getGroupName()) &&
						input.getClient() != null && input.getClient().equals(formFilter.getClient());
			}
		}));
		return result;
	}

	@Override
	public List<DBFormGroup> getFormGroupsCustomerDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormGroup> result = Lists.newArrayList(Iterables.filter(groups, new Predicate<DBFormGroup>() {
			@Override
			public boolean apply(DBFormGroup input) {
				return input.getName().equals(formFilter.getGroupName()) &&
						input.getCustomerId() != null && input.getCustomerId().equals(formFilter.getCustomerId());
			}
		}));
		return result;
	}

	@Override
	public List<DBFormGroup> getFormGroupsUserDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormGroup> result = Lists.newArrayList(Iterables.filter(groups, new Predicate<DBFormGroup>() {
			@Override
			public boolean apply(DBFormGroup input) {
				return input.getName().equals(formFilter.getGroupName()) &&
						input.getUserId() != null && input.getUserId().equals(formFilter.getUserId());
			}
		}));
		return result;
	}

	@Override
	public List<DBFormElement> getFormElementsDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormElement> result = Lists.newArrayList(Iterables.filter(elements, new Predicate<DBFormElement>() {
			@Override
			public boolean apply(DBFormElement input) {
				boolean isGroupEqual = true;
				DBFormGroup group = input.getDbFormGroup();
				// Elements without a group, or a filter without a group name, pass the group test;
				// unlike group defaults, an empty client string does not count as unset here.
				if (group != null && formFilter.getGroupName() != null && !group.getName().equals(formFilter.getGroupName())) {
					isGroupEqual = false;
				}
				
				return isGroupEqual &&
						input.getClient()==null &&
						input.getCustomerId()==null && input.getUserId()==null;
			}
		}));
		return result;
	}

	@Override
	public List<DBFormElement> getFormElementsClientDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormElement> result = Lists.newArrayList(Iterables.filter(elements, new Predicate<DBFormElement>() {
			@Override
			public boolean apply(DBFormElement input) {
				boolean isGroupEqual = true;
				DBFormGroup group = input.getDbFormGroup();
				// Here a null filter group name rejects every grouped element, while ungrouped
				// ones still pass if the client matches.
				if (group != null && !group.getName().equals(formFilter.getGroupName())) {
					isGroupEqual = false;
				}
				
				return isGroupEqual &&
						input.getClient() != null && input.getClient().equals(formFilter.getClient());
			}
		}));
		return result;
	}

	@Override
	public List<DBFormElement> getFormElementsCustomerDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormElement> result = Lists.newArrayList(Iterables.filter(elements, new Predicate<DBFormElement>() {
			@Override
			public boolean apply(DBFormElement input) {
				boolean isGroupEqual = true;
				DBFormGroup group = input.getDbFormGroup();
				if (group != null && !group.getName().equals(formFilter.getGroupName())) {
					isGroupEqual = false;
				}
				
				// Same group test as the client lookup; only the customer id decides ownership.
				return isGroupEqual &&
						input.getCustomerId() != null && input.getCustomerId().equals(formFilter.getCustomerId());
			}
		}));
		return result;
	}

	@Override
	public List<DBFormElement> getFormElementsUserDefaults(final FormFilter formFilter) throws DbException {
		List<DBFormElement> result = Lists.newArrayList(Iterables.filter(elements, new Predicate<DBFormElement>() {
			@Override
			public boolean apply(DBFormElement input) {
				boolean isGroupEqual = true;
				DBFormGroup group = input.getDbFormGroup();
				if (group != null && !group.getName().equals(formFilter.getGroupName())) {
					isGroupEqual = false;
				}
				
				// Same pattern keyed on user id; an element with no user id never matches, even
				// when the filter's user id is null.
				return isGroupEqual &&
						input.getUserId() != null && input.getUserId().equals(formFilter.getUserId());
			}
		}));
		return result;
	}

}
