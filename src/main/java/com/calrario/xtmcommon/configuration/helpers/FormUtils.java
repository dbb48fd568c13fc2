/*
 * Static helpers that merge stored form configuration rows into form transfer objects, then trim
 * or adjust those objects in place. The prepare*Map methods index stored rows by name, plus group
 * id for elements. A caller can then find the stored row for each element or group and pass it to
 * the matching override* method, which copies only the fields that are non-null in that row. The
 * remaining helpers find, remove, hide or make read-only elements and groups by name, and filter
 * or insert multi values in every list of an element's multi-value map. Comparators order elements
 * through a collator on their labels or names. Nothing is shared between calls except the logger
 * and the constant key.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.text.CollatorComparators;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingGroup;
import com.calrario.xtmcommon.configuration.hibernate.entities.FormElementType;
import com.calrario.xtmcommon.configuration.to.FormConfiguration;
import com.calrario.xtmcommon.configuration.to.FormElement;
import com.calrario.xtmcommon.configuration.to.FormElementTO;
import com.calrario.xtmcommon.configuration.to.FormGroup;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;
import com.calrario.xtmcommon.configuration.to.FormListingElement;
import com.calrario.xtmcommon.configuration.to.FormListingGroup;
import com.calrario.xtmcommon.configuration.to.FormMultiValue;
import com.calrario.xtmcommon.configuration.to.IOrderable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Every method is static and works only on its arguments, so calls can be made in any order. The
 * mutating methods change the passed objects and lists directly, so those lists must support
 * removal and insertion.
 */
public class FormUtils {

	/**
	 * Used only to log multi value keys that cannot be parsed as numbers in the minimum-number
	 * filter.
	 */
	private static XTMLogger logger = new XTMLogger(FormUtils.class);

	/**
	 * Multi values whose key equals this constant survive both limitFormElement filters, whatever
	 * the possibilities list or minimum number.
	 */
	private static final String CHOOSE_KEY = "";

	/**
	 * Override the form element's properties with existing values on {@link DBFormElement} if any,
	 * including the multi values.
	 * @param formElement form element to update
	 * @param dbFormElement stored configuration for that form element
	 * @param localizationProvider provider used to build the multi values
	 * @param dataFormatter formatter used to build the multi values
	 */
	public static void overrideFormElementValues(FormElement formElement, DBFormElement dbFormElement,
			ILocalizationProvider localizationProvider, IDataFormatter dataFormatter) {

		// Either argument being null makes the call a no-op. Every field below follows one rule: a
		// null stored value means nothing was saved, so the element keeps what it had, while a
		// non-null value, including false or zero, replaces it.
		if (formElement != null && dbFormElement != null) {

			if (dbFormElement.getEditable() != null)
				formElement.setEditable(dbFormElement.getEditable());

			if (dbFormElement.getVisible() != null)
				formElement.setVisible(dbFormElement.getVisible());

			if (dbFormElement.getDefaultValue() != null)
				formElement.setDefaultValue(dbFormElement.getDefaultValue());

			if (dbFormElement.getLastValue() != null)
				formElement.setLastValue(dbFormElement.getLastValue());

			if (dbFormElement.getLabel() != null)
				formElement.setLabel(dbFormElement.getLabel());

			if (dbFormElement.getOrderNum() != null)
				formElement.setOrder(dbFormElement.getOrderNum());

			if (dbFormElement.getTooltip() != null)
				formElement.setTooltip(dbFormElement.getTooltip());

			// Unlike the scalar fields, multi values are not merged. A new FormMultiValues is
			// built from the two providers on each call, and the element's whole multi-value map
			// is replaced by what it returns.
			if (dbFormElement.getMultiValues() != null) {
				FormMultiValues formMultiValues = new FormMultiValues(localizationProvider, dataFormatter);
				formElement.setMultiValues(formMultiValues.getMultiValues(dbFormElement.getMultiValues()));
			}

			if (dbFormElement.getFromNextRow() != null)
				formElement.setFromNextRow(dbFormElement.getFromNextRow());
		}
	}

	/**
	 * Override the form group's properties with existing values on {@link DBFormGroup} if any
	 * @param formGroup form group to update
	 * @param dbFormGroup stored configuration for that form group
	 */
	public static void overrideFormGroupValues(FormGroup formGroup, DBFormGroup dbFormGroup) {

		// No-op when either side is null. Only non-null stored fields overwrite the group, so a
		// stored false for visibility still hides it.
		if (formGroup != null && dbFormGroup != null) {

			if (dbFormGroup.getLabel() != null)
				formGroup.setLabel(dbFormGroup.getLabel());

			if (dbFormGroup.getOrderNum() != null)
				formGroup.setOrder(dbFormGroup.getOrderNum());

			if (dbFormGroup.getVisible() != null)
				formGroup.setVisible(dbFormGroup.getVisible());

			if (dbFormGroup.getUseDefault() != null)
				formGroup.setUseDefault(dbFormGroup.getUseDefault());

			if (dbFormGroup.getUseLastValue() != null)
				formGroup.setUseLastValue(dbFormGroup.getUseLastValue());

			if (dbFormGroup.getDescription() != null)
				formGroup.setDescription(dbFormGroup.getDescription());

			if (dbFormGroup.getShowElementsDescription() != null)
				formGroup.setShowElementsDescription(dbFormGroup.getShowElementsDescription());

			if (dbFormGroup.getColumnsNumber() != null)
				formGroup.setColumnsNumber(dbFormGroup.getColumnsNumber());

			// The stored user id is copied through setUser.
			if (dbFormGroup.getUserId() != null)
				formGroup.setUser(dbFormGroup.getUserId());
		}
	}

	/**
	 * Returns a Comparator that use Locale Sort
	 * @return
	 */
	public static Comparator<IOrderable> getFormSorter() {
		// A new comparator instance is returned on every call.
		return new FormElementLocaleComparator();
	}

	/**
	 * Returns a Comparator that use Locale Sort
	 * @return
	 */
	public static Comparator<IOrderable> getFormTooltipSorter() {
		// Like getFormSorter, this returns a fresh instance per call, but of the tooltip
		// comparator.
		return new FormElementTooltipLocaleComparator();
	}

	/**
	 * Generates a Map with the FormElementName and group id for key and the DBFormElement for value.
	 * @param dbFormElements the stored configuration for form elements.
	 * @return Map
	 */
	public static Map<Tuple<String, Long>, DBFormElement> prepareFormElementsMap(List<DBFormElement> dbFormElements) {

		// Keys pair the element name with its group id, so the same name in two groups gives two
		// entries. For example, an element named due in group 7 is stored under (due, 7), and one
		// with no group under (due, null).
		Map<Tuple<String, Long>, DBFormElement> result = Maps.newHashMap();

		if (dbFormElements != null) {
			// A null list gives an empty map. If two rows yield equal keys, the later row replaces
			// the earlier one.
			for (DBFormElement dbFormElement : dbFormElements) {
				if (dbFormElement.getDbFormGroup() != null) {
					Tuple<String, Long> nameAndGroupIdTuple = new Tuple<String, Long>(dbFormElement.getName(),
							dbFormElement.getDbFormGroup().getId());
					result.put(nameAndGroupIdTuple, dbFormElement);
				} else {
					Tuple<String, Long> nameAndGroupIdTuple = new Tuple<String, Long>(dbFormElement.getName(), null);
					result.put(nameAndGroupIdTuple, dbFormElement);
				}
			}
		}

		return result;
	}

	/**
	 * Generates a Map with the FormGroupName for key and the DBFormGroup for value.
	 * @param dbFormGroups the stored configuration for form groups
	 * @return Map
	 */
	public static Map<String, DBFormGroup> prepareFormGroupsMap(List<DBFormGroup> dbFormGroups) {

		// Keyed by name alone. A null list gives an empty map, and for duplicate names the last
		// group in the list wins.
		Map<String, DBFormGroup> result = new HashMap<String, DBFormGroup>();

		if (dbFormGroups != null) {
			for (DBFormGroup dbFormGroup : dbFormGroups) {
				result.put(dbFormGroup.getName(), dbFormGroup);
			}
		}

		return result;
	}

	/**
	 * Override the form listing element's properties with existing values on {@link DBFormListingElement} if any
	 * @param formListingElement form listing element to update
	 * @param dbFormListingElement stored configuration for that form listing element
	 */
	public static void overrideFormListingElementValues(FormListingElement formListingElement,
			DBFormListingElement dbFormListingElement) {

		// No-op when either argument is null; otherwise each non-null stored field overwrites the
		// listing element.
		if (formListingElement != null && dbFormListingElement != null) {

			// The stored id is copied only when the stored row also has a label, so a row with an
			// id but no label leaves the element's id untouched.
			if (dbFormListingElement.getId() != null && dbFormListingElement.getLabel() != null)
				formListingElement.setId(dbFormListingElement.getId());

			if (dbFormListingElement.getVisible() != null)
				formListingElement.setVisible(dbFormListingElement.getVisible());

			if (dbFormListingElement.getDefaultValue() != null)
				formListingElement.setDefaultValue(dbFormListingElement.getDefaultValue());

			if (dbFormListingElement.getLabel() != null)
				formListingElement.setLabel(dbFormListingElement.getLabel());

			if (dbFormListingElement.getOrderNum() != null)
				formListingElement.setOrder(dbFormListingElement.getOrderNum());

			// Tooltip order is set separately from the column order set just above.
			if (dbFormListingElement.getTooltipOrderNum() != null)
				formListingElement.setTooltipOrder(dbFormListingElement.getTooltipOrderNum());

			if (dbFormListingElement.getTooltip() != null)
				formListingElement.setTooltip(dbFormListingElement.getTooltip());

			if (dbFormListingElement.getWidth() != null)
				formListingElement.setWidth(dbFormListingElement.getWidth());

			if (dbFormListingElement.getSearchable() != null)
				formListingElement.setSearchable(dbFormListingElement.getSearchable());

			if (dbFormListingElement.getSortable() != null)
				formListingElement.setSortable(dbFormListingElement.getSortable());

			if (dbFormListingElement.getAlignment() != null)
				formListingElement.setAlignment(dbFormListingElement.getAlignment());
			
			if (dbFormListingElement.getCustomFieldId() != null)
				formListingElement.setCustomFieldId(dbFormListingElement.getCustomFieldId());
		}
	}

	/**
	 * Override the form listing group's properties with existing values on {@link DBFormListingGroup} if any
	 * @param formListingGroup form listing group to update
	 * @param dbFormListingGroup stored configuration for that form listing group
	 * @param localizationProvider provider used to build the multi entry values
	 * @param dataFormatter formatter used to build the multi entry values
	 */
	public static void overrideFormListingGroupValues(FormListingGroup formListingGroup,
			DBFormListingGroup dbFormListingGroup, ILocalizationProvider localizationProvider,
			IDataFormatter dataFormatter) {

		// Same rule as the other overrides: null stored fields are skipped and the group keeps its
		// own values.
		if (formListingGroup != null && dbFormListingGroup != null) {

			if (dbFormListingGroup.getLabel() != null)
				formListingGroup.setLabel(dbFormListingGroup.getLabel());

			if (dbFormListingGroup.getVisible() != null)
				formListingGroup.setVisible(dbFormListingGroup.getVisible());

			if (dbFormListingGroup.getSortBy() != null)
				formListingGroup.setSortBy(dbFormListingGroup.getSortBy());

			if (dbFormListingGroup.getSortDirection() != null)
				formListingGroup.setSortDirection(dbFormListingGroup.getSortDirection());

			if (dbFormListingGroup.getWidth() != null)
				formListingGroup.setWidth(dbFormListingGroup.getWidth());

			if (dbFormListingGroup.getDefaultEntryValue() != null)
				formListingGroup.setDefaultEntryValue(dbFormListingGroup.getDefaultEntryValue());

			// The multi entry values are rebuilt through a new FormMultiValues and replace the
			// group's map wholesale, as for form elements.
			if (dbFormListingGroup.getMultiEntryValues() != null) {
				FormMultiValues formMultiValues = new FormMultiValues(localizationProvider, dataFormatter);
				formListingGroup.setMultiEntryValues(formMultiValues.getMultiValues(dbFormListingGroup
						.getMultiEntryValues()));
			}
		}
	}

	/**
	 * Generates a Map with the FormListingGroupName for key and the DBFormListingGroup for value.
	 * @param dbFormListingGroups the stored configuration for form listing groups
	 * @return Map
	 */
	public static Map<String, DBFormListingGroup> prepareFormListingGroupsMap(
			List<DBFormListingGroup> dbFormListingGroups) {

		// Same as prepareFormGroupsMap: keyed by name, the last duplicate wins, and a null list
		// gives an empty map.
		Map<String, DBFormListingGroup> result = new HashMap<String, DBFormListingGroup>();

		if (dbFormListingGroups != null) {
			for (DBFormListingGroup dbFormListingGroup : dbFormListingGroups) {
				result.put(dbFormListingGroup.getName(), dbFormListingGroup);
			}
		}

		return result;
	}

	/**
	 * Generates a Map with the FormListingElementName for key and the DBFormListingElement for value.
	 * @param dbFormListingElements the stored configuration for form listing elements
	 * @return Map
	 */
	public static Map<String, DBFormListingElement> prepareFormListingElementsMap(
			List<DBFormListingElement> dbFormListingElements) {

		// Keyed by name only, with no group part, unlike prepareFormElementsMap. Later rows with
		// the same name overwrite earlier ones.
		Map<String, DBFormListingElement> result = new HashMap<String, DBFormListingElement>();

		if (dbFormListingElements != null) {
			for (DBFormListingElement dbFormListingElement : dbFormListingElements) {
				result.put(dbFormListingElement.getName(), dbFormListingElement);
			}
		}

		return result;
	}

	/**
	 * Gets the form element with {@code elementName} name on {@code groupName} group from {@code formConfiguration} 
	 * @param formConfiguration
	 * @param groupName
	 * @param elementName
	 * @return a {@link FormElement} or {@code null} if it does not exists.
	 */
	public static FormElement obtainElement(FormConfiguration formConfiguration, String groupName, String elementName) {
		FormElement result = null;

		// The group name is matched exactly, while the element name below is matched ignoring
		// case. Returns null when no group has that name.
		FormGroup formGroup = getGroup(formConfiguration, groupName);
		if (formGroup == null) {
			return result;
		}

		for (FormElement formElement : formGroup.getFormElements()) {
			// elementName must be non-null whenever the group has elements, since equalsIgnoreCase
			// is called on it. The first matching element wins.
			if (elementName.equalsIgnoreCase(formElement.getName())) {
				result = formElement;
				break;
			}
		}

		return result;
	}

	/**
	 * Get a element with given name from a given form configuration without taking care about groups
	 * @param formConfiguration
	 * @param elementName
	 * @return the FormElement or null
	 */
	public static FormElement obtainElement(FormConfiguration formConfiguration, String elementName) {
		FormElement result = null;

		// formConfiguration and its group list must be non-null here. The break leaves only the
		// inner loop, so the search continues through later groups. If several groups hold a
		// matching element, the one in the last such group is returned.
		for (FormGroup formGroup : formConfiguration.getFormGroups()) {
			for (FormElement formElement : formGroup.getFormElements()) {
				if (elementName.equalsIgnoreCase(formElement.getName())) {
					result = formElement;
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Get a form listing element with given name from a given form listing configuration
	 * @param formListingConfiguration
	 * @param elementName
	 * @return the FormListingElement or null
	 */
	public static FormListingElement obtainFormListingElement(FormListingConfiguration formListingConfiguration,
			String elementName) {

		FormListingElement result = null;

		// Assumes the configuration and its listing group are non-null. Names match ignoring case,
		// and the first match is returned at once.
		for (FormListingElement formListingElement : formListingConfiguration.getFormListingGroup()
				.getFormListingElements()) {
			if (elementName.equalsIgnoreCase(formListingElement.getName())) {
				return formListingElement;
			}
		}

		return result;
	}

	/**
	 * Remove all the multi values that are <b>not</b> part of the {@code possibilities} list<br/>
	 * <em>Note:</em> The choose value is always included as a possibility.
	 * @param possibilities
	 * @param formElement
	 */
	public static void limitFormElement(List<String> possibilities, FormElement formElement) {

		if (possibilities != null && formElement != null) {

			// Every list in the multi-value map is filtered, and getMultiValues must not return
			// null. Example: with possibilities [A, B], keys [CHOOSE_KEY, A, C] become
			// [CHOOSE_KEY, A].
			for (Map.Entry<String, List<FormMultiValue>> entry : formElement.getMultiValues().entrySet()) {

				List<FormMultiValue> multiValues = entry.getValue();

				if (multiValues != null) {
					// The iterator's remove is used so entries can be dropped while walking the
					// list; removing through the list itself inside this loop would make the
					// iteration fail.
					Iterator<FormMultiValue> iterator = multiValues.iterator();

					while (iterator.hasNext()) {
						FormMultiValue formMultiValue = iterator.next();

						if (!CHOOSE_KEY.equals(formMultiValue.getKey()) && !possibilities.contains(formMultiValue.getKey()))
							iterator.remove();
					}
				}
			}
		}
	}

	/**
	 * Remove from formConfiguration the element with elementToRemove name
	 * @param formConfiguration
	 * @param elementToRemove
	 */
	public static void removeFormElement(FormConfiguration formConfiguration, String elementToRemove) {
		// A null configuration or an empty name does nothing.
		if (formConfiguration != null && !TextUtils.isEmpty(elementToRemove)) {
			List<FormGroup> formGroups = formConfiguration.getFormGroups();
			if (formGroups != null) {
				for (FormGroup formGroup : formGroups) {
					// Each group is handled on its own, so the name is removed from every group
					// that has it, at most once per group.
					removeFormElement(formGroup, elementToRemove);
				}
			}
		}
	}

	/**
	 * Remove from a formGroup the element with elementToRemove name
	 * @param formGroup
	 * @param elementToRemove
	 */
	public static void removeFormElement(FormGroup formGroup, String elementToRemove) {
		if (formGroup != null && !TextUtils.isEmpty(elementToRemove)) {
			List<FormElement> formElements = formGroup.getFormElements();
			if (formElements != null) {
				Iterator<FormElement> iterator = formElements.iterator();
				while (iterator.hasNext()) {
					FormElement next = iterator.next();
					// Names match exactly, case included, unlike obtainElement. The break stops
					// after the first match, so a second element with the same name in this group
					// stays.
					if (elementToRemove.equals(next.getName())) {
						iterator.remove();
						break;
					}
				}
			}
		}
	}

	/**
	 * Make the element with elementToRemove name not editable in each group of formConfiguration
	 * @param formConfiguration
	 * @param elementToRemove
	 */
	public static void readOnlyFormElement(FormConfiguration formConfiguration, String elementToRemove) {
		// Nothing is removed here. In each group, the first element whose name equals
		// elementToRemove exactly is marked not editable.
		if (formConfiguration != null && !TextUtils.isEmpty(elementToRemove)) {
			List<FormGroup> formGroups = formConfiguration.getFormGroups();
			if (formGroups != null) {
				for (FormGroup formGroup : formGroups) {
					List<FormElement> formElements = formGroup.getFormElements();
					if (formElements != null) {
						Iterator<FormElement> iterator = formElements.iterator();
						while (iterator.hasNext()) {
							FormElement next = iterator.next();
							if (elementToRemove.equals(next.getName())) {
								next.setEditable(false);
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Remove from a formConfiguration the elements listed in elementsToRemove
	 * @param formConfiguration
	 * @param elementsToRemove
	 */
	public static void removeFormElements(FormConfiguration formConfiguration, List<String> elementsToRemove) {
		// elementsToRemove must be non-null. Each name is removed from every group independently,
		// and names that match nothing are ignored.
		for (String element : elementsToRemove) {
			removeFormElement(formConfiguration, element);
		}
	}

	/**
	 * Make the elements listed in elementsToRemove not editable in a formConfiguration
	 * @param formConfiguration
	 * @param elementsToRemove
	 */
	public static void readOnlyFormElements(FormConfiguration formConfiguration, List<String> elementsToRemove) {
		// elementsToRemove must be non-null. Each name is made read-only in every group through
		// readOnlyFormElement.
		for (String element : elementsToRemove) {
			readOnlyFormElement(formConfiguration, element);
		}
	}

	/**
	 * Remove from a formListingConfiguration the element with elementToRemove name
	 * @param formListingConfiguration
	 * @param elementToRemove
	 */
	public static void removeFormLisitngElement(FormListingConfiguration formListingConfiguration, String elementToRemove) {
		if (formListingConfiguration != null && !TextUtils.isEmpty(elementToRemove)) {
			// A listing configuration holds a single listing group, so only that group's element
			// list is searched, and the first exact-name match is removed.
			FormListingGroup formListingGroups = formListingConfiguration.getFormListingGroup();
			if (formListingGroups != null) {
				List<FormListingElement> formListingElement = formListingGroups.getFormListingElements();
				if (formListingElement != null) {
					Iterator<FormListingElement> iterator = formListingElement.iterator();
					while (iterator.hasNext()) {
						FormListingElement next = iterator.next();
						if (elementToRemove.equals(next.getName())) {
							iterator.remove();
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Removes all form elements of the specified type 
	 * @param formConfiguration
	 * @param typeToRemove
	 */
	public static void removeFormElementsByType(FormConfiguration formConfiguration, FormElementType typeToRemove) {
		if (formConfiguration != null && typeToRemove != null) {
			List<FormGroup> formGroups = formConfiguration.getFormGroups();
			if (formGroups != null) {
				for (FormGroup formGroup : formGroups) {
					List<FormElement> formElements = formGroup.getFormElements();
					if (formElements != null) {
						Iterator<FormElement> iterator = formElements.iterator();
						while (iterator.hasNext()) {
							FormElement next = iterator.next();
							// Types are compared by reference with ==, and there is no break, so
							// every element of that type in every group is removed.
							if (typeToRemove == next.getType()) {
								iterator.remove();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Change Visibility for given form listing element
	 * @param formListingConfiguration form listing configuration object
	 * @param elementNameToChange element name
	 * @param visible visible attribute
	 */
	public static void setVisibilityFormListingElement(FormListingConfiguration formListingConfiguration,
			String elementNameToChange, boolean visible) {
		if (formListingConfiguration != null && !TextUtils.isEmpty(elementNameToChange)) {
			// The listing group is not null-checked and must exist. Matching ignores case, and
			// only the first matching element changes.
			FormListingGroup formGroup = formListingConfiguration.getFormListingGroup();
			List<FormListingElement> formListingElements = formGroup.getFormListingElements();
			if (formListingElements != null) {
				Iterator<FormListingElement> iterator = formListingElements.iterator();
				while (iterator.hasNext()) {
					FormListingElement element = iterator.next();
					if (elementNameToChange.equalsIgnoreCase(element.getName())) {
						element.setVisible(visible);
						break;
					}

				}

			}
		}
	}

	/**
	 * Remove all the non-negative multi values that have a key value less than minNumber
	 * @param minNumber
	 * @param formElement
	 */
	public static void limitFormElement(Long minNumber, FormElement formElement) {

		if (minNumber != null && formElement != null) {

			// As in the other limitFormElement, every list of the map is filtered and CHOOSE_KEY
			// entries are always kept.
			for (Map.Entry<String, List<FormMultiValue>> entry : formElement.getMultiValues().entrySet()) {

				List<FormMultiValue> multiValues = entry.getValue();

				if (multiValues != null) {
					Iterator<FormMultiValue> iterator = multiValues.iterator();

					while (iterator.hasNext()) {
						FormMultiValue formMultiValue = iterator.next();

						if (!CHOOSE_KEY.equals(formMultiValue.getKey())) {
							try {
								// Example: with minNumber 5 and keys 3, 7, -1 and x, key 3 is
								// removed. Keys 7 and -1 stay, since negatives are exempt, and x
								// fails to parse, is logged and stays.
								Long formNumber = Long.valueOf(formMultiValue.getKey());
								if (formNumber >= 0 && formNumber < minNumber) {
									iterator.remove();
								}
							} catch (NumberFormatException e) {
								logger.warn(e.getMessage(), e);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Get the group with name {@code groupName} from {@code formConfiguration}
	 * @param formConfiguration
	 * @param groupName
	 * @return the group or {@code null} if it does not exists.
	 */
	public static FormGroup getGroup(FormConfiguration formConfiguration, String groupName) {
		FormGroup formGroup = null;

		// Any null argument or a null group list gives null. Names match exactly, case included,
		// and the first match wins.
		if (formConfiguration != null && formConfiguration.getFormGroups() != null && groupName != null) {
			for (FormGroup currentFormGroup : formConfiguration.getFormGroups()) {
				if (groupName.equals(currentFormGroup.getName())) {
					formGroup = currentFormGroup;
					break;
				}
			}
		}

		return formGroup;
	}

	/**
	 * Remove a group from a form configuration
	 * @param formConfiguration the form where remove the group
	 * @param groupName the name of the group to remove
	 */
	public static void removeGroup(FormConfiguration formConfiguration, String groupName) {
		// Only the first group with that exact name is removed; later groups with the same name
		// stay.
		if (formConfiguration != null && formConfiguration.getFormGroups() != null && groupName != null) {
			Iterator<FormGroup> iterator = formConfiguration.getFormGroups().iterator();
			while (iterator.hasNext()) {
				FormGroup formGroup = iterator.next();

				if (groupName.equals(formGroup.getName())) {
					iterator.remove();
					break;
				}
			}
		}
	}

	/**
	 * Remove all groups without fields
	 * @param formConfiguration
	 */
	public static void removeEmptyGroups(FormConfiguration formConfiguration) {
		if ((formConfiguration != null) && (formConfiguration.getFormGroups() != null)) {
			Iterator<FormGroup> iterator = formConfiguration.getFormGroups().iterator();
			while (iterator.hasNext()) {
				FormGroup formGroup = iterator.next();
				// A group whose element list is null is kept; only groups with a non-null, empty
				// list are removed.
				if ((formGroup.getFormElements() != null) && (formGroup.getFormElements().isEmpty())) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * add minimum value to form element
	 * @param value the minimum value to add
	 * @param formElement the FormElement to modify
	 */
	public static void addFormElementMinimumValue(String value, FormElement formElement) {

		if (formElement != null) {
			// value must be non-null. The key is the value with every dot removed; for example,
			// 2.5 gives key 25.
			String key = value.replaceAll("[.]", "");
			FormMultiValue newFormMultiValue = new FormMultiValue(key, value);
			// The new value goes into every list of the map, and the same FormMultiValue instance
			// is shared by all of them.
			for (Map.Entry<String, List<FormMultiValue>> entry : formElement.getMultiValues().entrySet()) {
				List<FormMultiValue> multiValues = entry.getValue();
				// A null list is replaced by a new one written back into the map entry, so the
				// value can be added to it.
				if (multiValues == null) {
					multiValues = new ArrayList<FormMultiValue>();
					entry.setValue(multiValues);
				}
				boolean exist = false;
				// Duplicates are detected by value, not by key, and a list that already holds the
				// value is left unchanged.
				for (FormMultiValue formMultiValue : multiValues) {
					if (newFormMultiValue.getValue().equals(formMultiValue.getValue())) {
						exist = true;
						break;
					}
				}
				if (!exist) {
					// find the right position for the new value
					int position = 0;

					// Non-numeric existing values are skipped by the comparison. The loop stops at
					// the first numeric value not smaller than the new one and inserts before it;
					// for example, adding 2 to [1, 3, 5] gives [1, 2, 3, 5]. When any existing
					// value is numeric, the new value must parse with Double.valueOf.
					if (!multiValues.isEmpty()) {
						for (int i = 0; i < multiValues.size(); i++) {
							position = i + 1;
							if (NumberUtils.isNumber(multiValues.get(i).getValue())) {
								Double currentNumber = Double.valueOf(multiValues.get(i).getValue());
								Double newNumber = Double.valueOf(newFormMultiValue.getValue());
								if (currentNumber >= newNumber) {
									position = i;
									break;
								}
							}
						}
					}
					multiValues.add(position, newFormMultiValue);
				}
			}
		}
	}

	/**
	 * This method removes a value from the multi values of a form element.
	 * 
	 * @param value
	 * 			The key of the multi value to remove. Cannot be null.
	 * 
	 * @param keyName
	 * 			The key to use to remove the value from the multi value. Can be null
	 * 			to use all the keys of the multi value.
	 * 
	 * @param formElement
	 * 			The form element to modify.
	 * */
	public static void removeFormElementMultiValue(String value, String keyName, FormElement formElement) {
		// Needs a non-null value. Every multi value key is compared with equals, so multi values
		// must have non-null keys.
		if (formElement != null && value != null) {
			for (Map.Entry<String, List<FormMultiValue>> entry : formElement.getMultiValues().entrySet()) {

				String key = entry.getKey();
				List<FormMultiValue> values = entry.getValue();

				// A null keyName applies the removal to every list of the map; otherwise only the
				// list under that exact key is changed.
				if ((keyName == null || keyName.equals(key)) && values != null) {

					for (FormMultiValue formMultiValue : values) {
						if (formMultiValue.getKey().equals(value)) {
							// Only the first multi value with a matching key is removed from each
							// list. The break right after the removal is needed, because
							// continuing the for-each over a list just changed would make the loop
							// fail.
							values.remove(formMultiValue);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * This method returns a list of the keys of the multi values of a form element
	 * contained in the key specified. If the key specified is null,
	 * the first key of the form element is used.
	 * 
	 * @param formElement
	 * 			The form element containing the multi values.
	 * 
	 * @param keyName
	 * 			The key name to use to extract the values from the form element.
	 * */
	public static List<String> listValueKeys(FormElement formElement, String keyName) {

		// An empty list is returned for a null element or when no key matches.
		List<String> finalValues = new ArrayList<String>();

		if (formElement != null) {
			for (Map.Entry<String, List<FormMultiValue>> entry : formElement.getMultiValues().entrySet()) {

				String key = entry.getKey();

				// With a null keyName, the first entry the map's iteration yields is used. The
				// break means at most one entry's keys are collected, and that entry's list must
				// be non-null.
				if (keyName == null || keyName.equals(key)) {

					List<FormMultiValue> values = entry.getValue();

					for (FormMultiValue formMultiValue : values) {
						finalValues.add(formMultiValue.getKey());
					}

					break;
				}
			}
		}

		return finalValues;
	}

	/**
	 * Returns the first stored element whose name equals name and whose group's id equals groupId,
	 * or null. Elements without a group never match. The list, each element's name and each
	 * group's id must be non-null.
	 */
	public static DBFormElement getDBFormElement(List<DBFormElement> dbFormElements, String name,
			Long groupId) {

		DBFormElement result = null;

		for (DBFormElement dbFormElement : dbFormElements) {
			if (dbFormElement.getName().equals(name) && dbFormElement.getDbFormGroup() != null
					&& dbFormElement.getDbFormGroup().getId().equals(groupId)) {
				result = dbFormElement;
				break;
			}
		}

		return result;
	}

	/**
	 * get DbFormElement by Custom Field ID
	 * 
	 * @param dbFormElements
	 * @param customFieldId
	 * @param groupId
	 * @return DbFormElemnt with specific customFieldId or <code> null </code> if
	 *         not exists
	 */
	public static DBFormElement getDBFormElementByCustomField(List<DBFormElement> dbFormElements, Long customFieldId,
			Long groupId) {

		DBFormElement result = null;

		for (DBFormElement dbFormElement : dbFormElements) {
			// customFieldId must be non-null, since equals is called on it. Rows without a group
			// are skipped, and the first match in list order wins.
			if (customFieldId.equals(dbFormElement.getCustomFieldId()) && dbFormElement.getDbFormGroup() != null
					&& dbFormElement.getDbFormGroup().getId().equals(groupId)) {
				result = dbFormElement;
				break;
			}
		}

		return result;
	}

	/**
	 * Orders FormElementTO objects by name alone, compared through comparatorsDefaultCollator.
	 */
	public static final Comparator<FormElementTO> ALPHABETICAL_ORDER_COMPARATOR_FORM_ELEMENT_TO = new Comparator<FormElementTO>() {
		@Override
		public int compare(FormElementTO firstFormElement, FormElementTO secondFormElement) {
			String firstValue = firstFormElement.getName();
			String secondValue = secondFormElement.getName();
			return comparatorsDefaultCollator(firstValue, secondValue);
		}
	};

	/**
	 * Orders elements by the text obtainValueToSort picks for each, compared through
	 * comparatorsDefaultCollator.
	 */
	public static final Comparator<FormElement> ALPHABETICAL_ORDER_COMPARATOR_FORM_ELEMENT = new Comparator<FormElement>() {
		@Override
		public int compare(FormElement firstFormElement, FormElement secondFormElement) {
			String firstValue = obtainValueToSort(firstFormElement);
			String secondValue = obtainValueToSort(secondFormElement);
			return comparatorsDefaultCollator(firstValue, secondValue);
		}
	};

	private static String obtainValueToSort(FormElement element) {
		// The name is used only when both the localized label and the label are empty, as
		// TextUtils.isAllEmpty judges them; otherwise the localized label is the sort text.
		String valueToSort = TextUtils.isAllEmpty(element.getLocalizedLabel(), element.getLabel()) ? element.getName()
				: element.getLocalizedLabel();
		return valueToSort;
	}

	/**
	 * Compares the firstValue to the secondValue using the default locale collator.
	 */
	private static int comparatorsDefaultCollator(String firstValue, String secondValue) {
		// The collator is fetched from CollatorComparators on each comparison.
		return CollatorComparators.getDefaultCollator().compare(firstValue, secondValue);
	}

	/**
	 * Sorts the given multi values by their value.
	 * 
	 */
	public static void sortByValue(List<FormMultiValue> multiValues) {
		// Sorts in place, so the list must be mutable.
		Collections.sort(multiValues, FormMultiValuesComparator.BY_VALUE_COMPARATOR);
	}

	/**
	 * Obtains the default multivalues for the given form element.
	 * @param formElement the form element to get its default multi values.
	 * @return the default multi values or null if the element has no multi values.
	 */
	public static List<FormMultiValue> getDefaultMultiValues(FormElement formElement) {
		// A null map gives null, and so does a map with no entry under DEFAULT.
		return formElement.getMultiValues() != null ? formElement.getMultiValues()
				.get("DEFAULT") : null;
	}

}
