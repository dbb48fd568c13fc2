/*
 * Builds a form configuration by layering stored form settings. Default groups and elements are
 * loaded through DBFormsService, then client, customer and user layers are applied over them in
 * that order, either changing matching entries or adding new ones. prepareFormConfiguration drives
 * the work; groups are built first into a name-keyed map because element creation looks up each
 * element's group there. Results are sorted with FormUtils.getFormSorter and kept in a field read
 * by getFormConfiguration. All intermediate maps are instance fields, so each preparation replaces
 * the previous result and layer maps.
 */
package com.calrario.xtmcommon.configuration;

import com.google.common.collect.Maps;
import com.calrario.common.collections.Tuple;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.db.DbException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.configuration.helpers.FormUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.filters.FormFilter;
import com.calrario.xtmcommon.configuration.hibernate.services.DBFormsService;
import com.calrario.xtmcommon.configuration.to.FormConfiguration;
import com.calrario.xtmcommon.configuration.to.FormElement;
import com.calrario.xtmcommon.configuration.to.FormGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FormConfigurationManager {

	private DBFormsService				dbFormsService;
	private ILocalizationProvider 		localizationProvider;
	private IDataFormatter 				dataFormatter;
	
	/**
	 * Result of the last preparation; null until prepareFormConfiguration runs with a non-null
	 * filter.
	 */
	private FormConfiguration 			formConfiguration;
	//Form Groups
	private List<DBFormGroup>			dbFormGroupsDefaults;
	/**
	 * Client, customer and user group layers as built by FormUtils.prepareFormGroupsMap; only
	 * their values are read here.
	 */
	private Map<String, DBFormGroup>	dbFormGroupsClientDefaults;
	private Map<String, DBFormGroup>	dbFormGroupsCustomerDefaults;
	private Map<String, DBFormGroup>	dbFormGroupsUserDefaults;
	/**
	 * Groups being built, keyed by group name; createFormElement finds an element's group here, so
	 * this map must be filled before elements are processed.
	 */
	private Map<String, FormGroup>		formGroups;	
	//Form Elements
	private List<DBFormElement>				dbFormElementsDefaults;
	/**
	 * Element layers keyed by element name and group id; processElementDefaults removes entries as
	 * it matches them, so after preparation these hold only unmatched entries.
	 */
	private Map<Tuple<String, Long>, DBFormElement> dbFormElementsClientDefaults;
	private Map<Tuple<String, Long>, DBFormElement> dbFormElementsCustomerDefaults;
	private Map<Tuple<String, Long>, DBFormElement> dbFormElementsUserDefaults;
	/**
	 * Filter of the current preparation; supplies the label-keyed replacement maps and the form
	 * type.
	 */
	private FormFilter 								formFilter;
	
	public FormConfigurationManager(DBFormsService dbFormsService, ILocalizationProvider localizationProvider, IDataFormatter dataFormatter) {
		this.dbFormsService 		= dbFormsService;
		this.localizationProvider 	= localizationProvider;
		this.dataFormatter			= dataFormatter;
	}
	
	public FormConfiguration getFormConfiguration() {
		return formConfiguration;
	}
	
	/**
	 * Does nothing when the filter is null, leaving any earlier result in place; otherwise groups
	 * are processed before elements because elements attach to groups by name.
	 */
	public void prepareFormConfiguration(FormFilter formFilter) throws DbException 
	{
		this.formFilter = formFilter;
		
		if (this.formFilter != null)
		{
			processGroups();
			processElements();
		}
	}

	/**
	 * Loads the plain default groups as a list and each override layer as a map, then builds the
	 * groups from them.
	 */
	private void processGroups() throws DbException 
	{
		// Retrieve All Not-null Record
		this.dbFormGroupsDefaults			= dbFormsService.getFormGroupsDefaults(formFilter);
		
		// Retrieve Client Record
		List<DBFormGroup> dbFormGroupsClientDefaults			= dbFormsService.getFormGroupsClientDefaults(formFilter);
		this.dbFormGroupsClientDefaults 	= FormUtils.prepareFormGroupsMap(dbFormGroupsClientDefaults);
		
		// Retrieve Customer Record
		List <DBFormGroup> dbFormGroupsCustomerDefaults 		= dbFormsService.getFormGroupsCustomerDefaults(formFilter);
		this.dbFormGroupsCustomerDefaults	= FormUtils.prepareFormGroupsMap(dbFormGroupsCustomerDefaults);

 		// Retrieve User Record	
		List<DBFormGroup> dbFormGroupsUserDefaults			= dbFormsService.getFormGroupsUserDefaults(formFilter);
		this.dbFormGroupsUserDefaults		= FormUtils.prepareFormGroupsMap(dbFormGroupsUserDefaults);
		
		processDBFormGroups();
	}
	
	/**
	 * Convert all group field data defaults to localized values
	 */
	private void processDBFormGroups() {	
		// A fresh map per preparation, so groups from an earlier filter do not carry over.
		formGroups = Maps.newHashMap();
		
		if (dbFormGroupsDefaults != null) {	
			for (DBFormGroup dbFormGroup : dbFormGroupsDefaults) {	
				// Replacements are chosen by the group's label; a label absent from the filter's
				// map gives null.
				Map<String, String> replacements = formFilter.getReplacements().get(dbFormGroup.getLabel());
				// Apply for All Not-null (By Default Record)
				FormGroup formGroup = new FormGroup(dbFormGroup, localizationProvider, replacements);
				formGroups.put(formGroup.getName(), formGroup);
			}
		}
		
		// Apply for Client based
		processGroupDefaults(dbFormGroupsClientDefaults, formGroups);
		// Apply for Customer based
		processGroupDefaults(dbFormGroupsCustomerDefaults, formGroups);
		// Apply for User based
		processGroupDefaults(dbFormGroupsUserDefaults, formGroups);
		
	}
	
	/**
	 * Each layer group whose name matches a built group overrides that group's values through
	 * FormUtils; a name not yet present adds a new group, so layers may introduce groups missing
	 * from the defaults. Because layers run client, customer, then user, a later layer also sees
	 * groups added by an earlier one.
	 */
	private void processGroupDefaults(Map<String, DBFormGroup> dbFormGroupsDefaults, Map<String, FormGroup> formGroups) {
		if (!ArrayUtils.isEmpty(dbFormGroupsDefaults)) {
			for (DBFormGroup dbFormGroup : dbFormGroupsDefaults.values()) {
				FormGroup formGroup = formGroups.get(dbFormGroup.getName());
				if (formGroup != null) {
					FormUtils.overrideFormGroupValues(formGroup, dbFormGroup);
				} else {
					Map<String, String> replacements = formFilter.getReplacements().get(dbFormGroup.getLabel());
					FormGroup formGroupToAdd = new FormGroup(dbFormGroup, localizationProvider, replacements);
					formGroups.put(formGroupToAdd.getName(), formGroupToAdd);
				}
			}	
		}
	}
	
	/**
	 * Same layering as processGroups, but element layers are keyed by element name and group id.
	 */
	private void processElements() throws DbException {
		
		// Retrieve All Not-null Record
		this.dbFormElementsDefaults			= dbFormsService.getFormElementsDefaults(formFilter);
		// Retrieve Client Record
		List<DBFormElement> dbFormElementsClientDefaults			= dbFormsService.getFormElementsClientDefaults(formFilter);
		this.dbFormElementsClientDefaults 	= FormUtils.prepareFormElementsMap(dbFormElementsClientDefaults);
		// Retrieve Customer Record
		List<DBFormElement> dbFormElementsCustomerDefaults 		= dbFormsService.getFormElementsCustomerDefaults(formFilter);
		this.dbFormElementsCustomerDefaults	= FormUtils.prepareFormElementsMap(dbFormElementsCustomerDefaults);
		// Retrieve User Record	
		List<DBFormElement> dbFormElementsUserDefaults			= dbFormsService.getFormElementsUserDefaults(formFilter);
		this.dbFormElementsUserDefaults		= FormUtils.prepareFormElementsMap(dbFormElementsUserDefaults);

		processDBFormElements();
	}
	
	private void processDBFormElements() {	
		// Holds every element built, including those whose group was not found, so later layers
		// can still match them.
		List<FormElement> formElements = new ArrayList<>();
		
		if (dbFormElementsDefaults != null) {
			for (DBFormElement dbFormElement : dbFormElementsDefaults) {
				createFormElement(formElements, dbFormElement);		
			}	
		}

		// Apply for Client based
		processElementDefaults(dbFormElementsClientDefaults, formElements);
		// Apply for Customer based
		processElementDefaults(dbFormElementsCustomerDefaults, formElements);
		// Apply for User based
		processElementDefaults(dbFormElementsUserDefaults, formElements);
		
		// Sort
		for (FormGroup group : formGroups.values()) {
			// Sorts each group's element list in place, so the groups' own lists are reordered.
			Collections.sort(group.getFormElements(), FormUtils.getFormSorter());
		}	
		
		formConfiguration = new FormConfiguration();
		formConfiguration.setFormType(formFilter.getType());
		// Groups enter the configuration in map order and are only sorted afterwards.
		formConfiguration.addFormGroups(formGroups.values());
		
		// Sort
		Collections.sort(formConfiguration.getFormGroups(), FormUtils.getFormSorter());
	}
	
	/**
	 * For each built element, the layer entry with the same name and group id is taken first;
	 * failing that, a group-less entry with the same name is taken and, if it has no group, given
	 * one built from the element's group id. An entry is removed when taken, so a group-less
	 * override reaches only the first element with that name in list order.
	 * FormUtils.overrideFormElementValues is called even when nothing matched, with a null entry.
	 */
	private void processElementDefaults(Map<Tuple<String, Long>, DBFormElement> dbFormElementsDefaults, List<FormElement> formElements) {
		if (dbFormElementsDefaults != null && dbFormElementsDefaults.size() > 0) {
			for (FormElement formElement : formElements) {
				
				Tuple<String, Long> nameAndGroupIdTuple = new Tuple<>(formElement.getName(), formElement.getGroupId());
				DBFormElement defaultFormElement = dbFormElementsDefaults.remove(nameAndGroupIdTuple);
				
				if (defaultFormElement == null) {
					nameAndGroupIdTuple = new Tuple<>(formElement.getName(), null);
					defaultFormElement = dbFormElementsDefaults.remove(nameAndGroupIdTuple);
					if(defaultFormElement != null && defaultFormElement.getDbFormGroup() == null) {
						DBFormGroup dbFormGroup = new DBFormGroup(formElement.getGroupId());
						defaultFormElement.setDbFormGroup(dbFormGroup);
					}
				}
				
				FormUtils.overrideFormElementValues(formElement, defaultFormElement, localizationProvider, dataFormatter);
			}
			
			// Entries still left here matched no element; those tied to a group become new
			// elements, while group-less ones are dropped.
			for (Map.Entry<Tuple<String, Long>, DBFormElement> entry : dbFormElementsDefaults.entrySet()) {
				Tuple<String, Long> nameAndGroupIdTuple = entry.getKey();
				DBFormElement dbFormElement = entry.getValue();
				
				// Only remaining group specific elements are added as new elements
				if(nameAndGroupIdTuple.getRight() != null) {
					createFormElement(formElements, dbFormElement);
				}
			}
		}
	}
	
	/**
	 * Localizes the stored element with the replacements for its label, always adds it to the flat
	 * list, and attaches it to the group of the same name only when that group was built.
	 */
	private void createFormElement(List<FormElement> formElements, DBFormElement dbFormElement) {
		Map<String, String> replacements = formFilter.getReplacements().get(dbFormElement.getLabel());
		/* [DB Object --> TO Object] LOCALIZATION is processed here */
		FormElement formElement = new FormElement(dbFormElement, localizationProvider, dataFormatter, replacements);
		formElements.add(formElement);
		
		DBFormGroup dbFormGroup = dbFormElement.getDbFormGroup();
		
		FormGroup formGroup = formGroups.get(dbFormGroup.getName());
		
		// The element is not attached if its group is not in the groups list.
		if (formGroup != null)
			formGroup.addFormElement(formElement);
	}
	
	/**
	 * Delegates persisting the elements' values for the user and customer to the service; nothing
	 * held in memory changes.
	 */
	public void saveFormConfigurationElementsLastValue(FormConfiguration formConfiguration, String userId, Long customerId) throws DbException {
		dbFormsService.saveUserFormConfigurationElements(formConfiguration, userId, customerId);
	}
}
