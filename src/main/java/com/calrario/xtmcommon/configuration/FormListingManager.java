/*
 * Builds a listing configuration with the same layering as form configuration: default listing
 * groups and elements come from DBFormsService, then client, customer and user layers are applied
 * in that order. Unlike form groups, listing groups are keyed by id, and layers only adjust groups
 * already present. prepareListingConfiguration drives the work; groups must exist before elements
 * because elements attach to groups by id. The result keeps a single group, records from the size
 * of the user layer whether it is the default configuration, and finally receives per-user default
 * values. The save methods delegate to the service.
 */
package com.calrario.xtmcommon.configuration;

import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.configuration.helpers.FormUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingGroup;
import com.calrario.xtmcommon.configuration.hibernate.filters.FormFilter;
import com.calrario.xtmcommon.configuration.hibernate.services.DBFormsService;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;
import com.calrario.xtmcommon.configuration.to.FormListingElement;
import com.calrario.xtmcommon.configuration.to.FormListingGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FormListingManager {

	private DBFormsService dbFormsService;
	private ILocalizationProvider localizationProvider;
	private IDataFormatter dataFormatter;
	
	/**
	 * Result of the last preparation; null until a non-null filter is processed.
	 */
	private FormListingConfiguration formListing;
	private List<DBFormListingGroup> dbFormListingGroupsDefaults;
	private Map<String, DBFormListingGroup> dbFormListingGroupsClientDefaults;
	private Map<String, DBFormListingGroup> dbFormListingGroupsCustomerDefaults;
	private Map<String, DBFormListingGroup> dbFormListingGroupsUserDefaults;
	/**
	 * Groups being built, keyed by group id, which is also how elements find their group.
	 */
	private Map<Long, FormListingGroup> formListingGroups;
	
	private List<DBFormListingElement> dbFormListingElementsDefaults;
	/**
	 * Element layers keyed by name only; processElementDefaults removes the entries it matches.
	 */
	private Map<String, DBFormListingElement> dbFormListingElementsClientDefaults;
	private Map<String, DBFormListingElement> dbFormListingElementsCustomerDefaults;
	private Map<String, DBFormListingElement> dbFormListingElementsUserDefaults;
	private FormFilter formFilter;

	public FormListingManager(DBFormsService dbFormsService, ILocalizationProvider localizationProvider, IDataFormatter dataFormatter) {
		this.dbFormsService = dbFormsService;
		this.localizationProvider = localizationProvider;
		this.dataFormatter = dataFormatter;
	}
	
	public FormListingConfiguration getFormListing() {
		return formListing;
	}

	/**
	 * A null filter skips all work and keeps any earlier result.
	 */
	public void prepareListingConfiguration(FormFilter formFilter) throws DbException {
		this.formFilter = formFilter;

		if (this.formFilter != null) {
			processGroups();
			processElements();
		}
	}

	private void processGroups() throws DbException {
		// Retrieve All Not-null Record
		this.dbFormListingGroupsDefaults = dbFormsService.getFormListingGroupsDefaults(formFilter);

		// Retrieve Client Record
		List<DBFormListingGroup> dbFormListingGroupsClientDefaults = dbFormsService
				.getFormListingGroupsClientDefaults(formFilter);
		this.dbFormListingGroupsClientDefaults = FormUtils
				.prepareFormListingGroupsMap(dbFormListingGroupsClientDefaults);

		// Retrieve Customer Record
		List<DBFormListingGroup> dbFormListingGroupsCustomerDefaults = dbFormsService
				.getFormListingGroupsCustomerDefaults(formFilter);
		this.dbFormListingGroupsCustomerDefaults = FormUtils
				.prepareFormListingGroupsMap(dbFormListingGroupsCustomerDefaults);

		// Retrieve User Record
		List<DBFormListingGroup> dbFormGroupsUserDefaults = dbFormsService
				.getFormListingGroupsUserDefaults(formFilter);
		dbFormListingGroupsUserDefaults = FormUtils.prepareFormListingGroupsMap(dbFormGroupsUserDefaults);

		processDBFormListingGroups();
	}

	/**
	 * Default groups become localized listing groups; the three layers then run over the same
	 * group values in client, customer, user order.
	 */
	private void processDBFormListingGroups() {
		formListingGroups = new HashMap<>();

		if (dbFormListingGroupsDefaults != null) {
			for (DBFormListingGroup dbFormGroup : dbFormListingGroupsDefaults) {

				// Apply for All Not-null (By Default Record)
				FormListingGroup formListingGroup = new FormListingGroup(dbFormGroup, localizationProvider,
						dataFormatter);
				formListingGroups.put(formListingGroup.getId(), formListingGroup);
			}
		}

		// Apply for Client based
		processGroupDefaults(dbFormListingGroupsClientDefaults, formListingGroups.values());
		// Apply for Customer based
		processGroupDefaults(dbFormListingGroupsCustomerDefaults, formListingGroups.values());
		// Apply for User based
		processGroupDefaults(dbFormListingGroupsUserDefaults, formListingGroups.values());

	}

	/**
	 * Looks up each existing group's name in the layer; a group with no entry is still passed to
	 * FormUtils.overrideFormListingGroupValues, with null. Layer groups whose names match no
	 * existing group are never read, so layers cannot add groups.
	 */
	private void processGroupDefaults(Map<String, DBFormListingGroup> dbFormListingGroupsDefaults,
			Collection<FormListingGroup> formListingGroups) {
		if (dbFormListingGroupsDefaults != null && dbFormListingGroupsDefaults.size() > 0) {
			for (FormListingGroup formListingGroup : formListingGroups) {
				DBFormListingGroup dbFormGroup = dbFormListingGroupsDefaults.get(formListingGroup.getName());
				FormUtils.overrideFormListingGroupValues(formListingGroup, dbFormGroup, localizationProvider,
						dataFormatter);
			}
		}
	}

	private void processElements() throws DbException {

		// Retrieve All Not-null Record
		this.dbFormListingElementsDefaults = dbFormsService.getFormListingElementsDefaults(formFilter);
		// Retrieve Client Record
		List<DBFormListingElement> dbFormListingElementsClientDefaults = dbFormsService
				.getFormListingElementsClientDefaults(formFilter);
		this.dbFormListingElementsClientDefaults = FormUtils
				.prepareFormListingElementsMap(dbFormListingElementsClientDefaults);
		// Retrieve Customer Record
		List<DBFormListingElement> dbFormListingElementsCustomerDefaults = dbFormsService
				.getFormListingElementsCustomerDefaults(formFilter);
		this.dbFormListingElementsCustomerDefaults = FormUtils
				.prepareFormListingElementsMap(dbFormListingElementsCustomerDefaults);
		// Retrieve User Record
		List<DBFormListingElement> dbFormListingElementsUserDefaults = dbFormsService
				.getFormListingElementsUserDefaults(formFilter);
		// Only user elements with a label and with visible or tooltip set are kept as a layer; the
		// others are filtered out before the map is built.
		this.dbFormListingElementsUserDefaults = FormUtils.prepareFormListingElementsMap(dbFormListingElementsUserDefaults.stream()
			.filter(o -> o.getLabel()!= null && (o.getVisible() != null || o.getTooltip() != null))
			.collect(Collectors.toList()));

		processDBFormListingElements();
	}

	private void processDBFormListingElements() throws DbException {
		List<FormListingElement> formListingElements = new ArrayList<>();

		if (dbFormListingElementsDefaults != null) {
			for (DBFormListingElement dbFormListingElement : dbFormListingElementsDefaults) {
				// Each default element is added to the flat list even when its group id has no
				// built group, so layers can still match it by name.
				FormListingElement formListingElement = new FormListingElement(dbFormListingElement,
						localizationProvider);
				formListingElements.add(formListingElement);
				DBFormListingGroup dbFormListingGroup = dbFormListingElement.getDbFormListingGroup();
				FormListingGroup formGroup = formListingGroups.get(dbFormListingGroup.getId());

				if (formGroup != null)
					formGroup.addFormElement(formListingElement);
			}
		}
		// Size of the user layer before processElementDefaults removes matched entries from it.
		int userLayerSize = dbFormListingElementsUserDefaults.size();
		// Apply for Client based
		processElementDefaults(dbFormListingElementsClientDefaults, formListingElements);
		// Apply for Customer based
		processElementDefaults(dbFormListingElementsCustomerDefaults, formListingElements);
		// Apply for User based
		processElementDefaults(dbFormListingElementsUserDefaults, formListingElements);

		// Sort
		for (FormListingGroup formGroup : formListingGroups.values()) {
			// Sorts each group's element list in place.
			Collections.sort(formGroup.getFormListingElements(), FormUtils.getFormSorter());
		}

		formListing = new FormListingConfiguration();
		formListing.setFormType(formFilter.getType());
		// Only one group is carried into the listing: the first the map's iterator yields. At
		// least one group must have been built, since next() on an empty iterator throws
		// NoSuchElementException.
		formListing.setFormListingGroup(formListingGroups.values().iterator().next());
		// Uses the user layer size taken before processElementDefaults ran, so both matched and
		// unmatched user entries count. Any user entry marks the configuration non-default.
		if (userLayerSize > 0)
			formListing.setDefaultConfiguration(false);
		else
			formListing.setDefaultConfiguration(true);

		// Runs last because it looks up elements in the finished formListing.
		setDefaultValue();
	}

	/**
	 * Matching is by name alone. A matched entry overrides the element and is then removed, so it
	 * reaches only the first element with that name. Remaining entries become new elements, kept
	 * only when their group id names a built group.
	 */
	private void processElementDefaults(Map<String, DBFormListingElement> dbFormListingElementsDefaults,
			List<FormListingElement> formListingElements) {
		if (dbFormListingElementsDefaults != null && dbFormListingElementsDefaults.size() > 0) {
			for (FormListingElement formListingElement : formListingElements) {

				DBFormListingElement defaultFormListingElement = dbFormListingElementsDefaults
						.get(formListingElement.getName());
				if (defaultFormListingElement != null) {
					FormUtils.overrideFormListingElementValues(formListingElement, defaultFormListingElement);
					dbFormListingElementsDefaults.remove(formListingElement.getName());
				}
			}
			for (Map.Entry<String, DBFormListingElement> entry : dbFormListingElementsDefaults.entrySet()) {
				FormListingElement formListingElement = new FormListingElement(entry.getValue(), localizationProvider);

				FormListingGroup formGroup = formListingGroups.get(entry.getValue().getDbFormListingGroup().getId());

				if (formGroup != null) {
					formListingElements.add(formListingElement);
					formGroup.addFormElement(formListingElement);
				}
			}
		}
	}

	/**
	 * Persists first; the in-memory group is updated only after the service call returns, so a
	 * DbException leaves it unchanged.
	 */
	public void saveFormListingGroupDefaultEntry(FormListingGroup formListingGroup, String defaultEntryValue, String userId)
	throws DbException 
	{
		dbFormsService.saveFormListingGroupDefaultEntry(formListingGroup, defaultEntryValue, userId);
		formListingGroup.setDefaultEntryValue(defaultEntryValue);
	}

	/** Saves the sort parameters of the formListingGroup for the user. */
	public void saveFormListingGroupSortParameters(FormListingGroup formListingGroup, String userId) throws DbException {
		dbFormsService.saveFormListingGroupSortParameters(formListingGroup, userId);
	}
	
	/**
	 * Fetches the user's stored elements for this form type through the empty-label query and
	 * copies each one's default value onto the listing element of the same name found by
	 * FormUtils.obtainFormListingElement.
	 */
	private void setDefaultValue() throws DbException {
		List<DBFormListingElement> dbFormLisitngElementList = dbFormsService
				.getFormListingElementsByUserIdAndEmptyLabel(formFilter.getType(), formFilter.getUserId());
		
		for (DBFormListingElement dbFormListingElement : dbFormLisitngElementList) 
		{
			FormListingElement formListingElement = FormUtils.obtainFormListingElement(formListing, dbFormListingElement.getName());
			formListingElement.setDefaultValue(dbFormListingElement.getDefaultValue());
		}
		
	}
}
