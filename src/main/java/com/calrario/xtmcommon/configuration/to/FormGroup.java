/*
 * Holds one configurable form group: its id and ownership (client, customer, user), its display
 * settings and the ordered list of FormElement entries it contains. A group is built in one of
 * three ways: from a persisted DBFormGroup, from the fixed preset in ofHandwriting, or from a
 * plain constructor followed by setters. Label text is resolved on request through the injected
 * ILocalizationProvider, optionally with the replacements map. clone builds a new group that
 * copies every field and clones each element, but shares the provider and the replacements map
 * with the source.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Maps;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.persistence.Transient;

public class FormGroup implements IOrderable, Cloneable {

	private Long id;
	private int formType;
	private String client;
	private Long customer;
	private String user;
	private String name;
	private String label;
	private Integer order;
	private Boolean visible;
	private boolean multiple;
	private String tooltip;
	private String description;
	private Boolean showElementsDescription;
	private Boolean useDefault;
	private Boolean useLastValue;
	/**
	 * Starts as an empty list so addFormElement works without setup; setFormElements can replace
	 * it with any list, including null.
	 */
	private List<FormElement> formElements = new ArrayList<FormElement>();

	private ILocalizationProvider localizationProvider;
	private int initialQuantity;
	private int columnsNumber;

	/**
	 * Defaults to an empty map; the replacement-taking constructors overwrite it with the caller's
	 * map reference (the DB constructor only when dbGroup is non-null).
	 */
	private Map<String, String> replacements = Maps.newHashMap();

	/**
	 * Builds a preset group around the given elements: three columns, form type -1, order 1,
	 * visible, and element descriptions hidden. The list is stored as given, not copied.
	 */
	public static FormGroup ofHandwriting(ILocalizationProvider localization, List<FormElement> formElements) {
		final FormGroup formGroup = new FormGroup(localization);
		formGroup.setFormElements(formElements);
		formGroup.setColumnsNumber(3);
		formGroup.setFormType(-1);
		formGroup.setOrder(1);
		formGroup.setVisible(true);
		formGroup.setShowElementsDescription(false);
		return formGroup;
	}

	public FormGroup(ILocalizationProvider localizationProvider) {
		super();
		this.localizationProvider = localizationProvider;
	}

	public FormGroup(ILocalizationProvider localizationProvider, Map<String, String> replacements) {
		this(localizationProvider);
		this.replacements = replacements;

	}

	/**
	 * Copies the persisted row's settings into the new group; a null dbGroup yields a group with
	 * only the provider set and the default empty replacements. Elements are not read from
	 * dbGroup, so formElements starts empty. Two setters map null: setMultiple to false and
	 * setColumnsNumber to 1.
	 */
	public FormGroup(DBFormGroup dbGroup, ILocalizationProvider localizationProvider, Map<String, String> replacements) {
		super();
		this.localizationProvider = localizationProvider;
		if (dbGroup != null) {
			setFormType(dbGroup.getFormType());
			setId(dbGroup.getId());
			setLabel(dbGroup.getLabel());
			setName(dbGroup.getName());
			setOrder(dbGroup.getOrderNum());
			setVisible(dbGroup.getVisible());
			setUseDefault(dbGroup.getUseDefault());
			setUseLastValue(dbGroup.getUseLastValue());
			setDescription(dbGroup.getDescription());
			setShowElementsDescription(dbGroup.getShowElementsDescription());
			setMultiple(dbGroup.getMultiple());
			setClient(dbGroup.getClient());
			setCustomer(dbGroup.getCustomerId());
			setUser(dbGroup.getUserId());
			setColumnsNumber(dbGroup.getColumnsNumber());
			this.replacements = replacements;
		}
	}

	/**
	 * Null elements are silently dropped.
	 */
	public void addFormElement(FormElement element) {
		if (element != null) {
			this.formElements.add(element);
		}
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getFormType() {
		return formType;
	}

	public void setFormType(int formType) {
		this.formType = formType;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public Long getCustomer() {
		return customer;
	}

	public void setCustomer(Long customer) {
		this.customer = customer;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * A null flag reads as false here, while the field itself keeps null.
	 */
	public boolean getShowElementsDescription() {
		return showElementsDescription != null ? showElementsDescription.booleanValue() : false;
	}

	public void setShowElementsDescription(Boolean showElementsDescription) {
		this.showElementsDescription = showElementsDescription;
	}

	public boolean getUseDefault() {
		boolean result = false;
		if (this.useDefault != null) {
			result = this.useDefault.booleanValue();
		}
		return result;
	}

	public void setUseDefault(Boolean useDefault) {
		this.useDefault = useDefault;
	}

	public boolean getUseLastValue() {
		boolean result = false;
		if (this.useLastValue != null) {
			result = this.useLastValue.booleanValue();
		}
		return result;
	}

	public void setUseLastValue(Boolean useLastValue) {
		this.useLastValue = useLastValue;
	}

	public List<FormElement> getFormElements() {
		return formElements;
	}

	@Transient
	public Map<String, FormElement> obtainFormElementMap() {
		Map<String, FormElement> map = formElements.stream().collect(
				Collectors.toMap(FormElement::getName, Function.identity()));
		return map;
	}
	
	public void setFormElements(List<FormElement> formElements) {
		this.formElements = formElements;
	}

	@Override
	public String getLocalizedLabel() {
		// Returns null when there is no label or no provider. Otherwise the label is looked up
		// under FORM_CONFIGURATION_STATEMENTS, and replacements are passed only when
		// ArrayUtils.isEmpty reports them non-empty.
		String result = null;
		if (label != null && localizationProvider != null) {
			result = ArrayUtils.isEmpty(replacements) ? localizationProvider.getMessage(
					"FORM_CONFIGURATION_STATEMENTS", label)
					: localizationProvider.getMessage("FORM_CONFIGURATION_STATEMENTS", label, replacements);
		}
		return result;
	}

	public boolean isMultiple() {
		return multiple;
	}

	public void setMultiple(Boolean multiple) {
		// Null is stored as false, since the field is a primitive.
		this.multiple = multiple != null ? multiple.booleanValue() : false;
	}

	public int getInitialQuantity() {
		return initialQuantity;
	}

	public void setInitialQuantity(int initialQuantity) {
		this.initialQuantity = initialQuantity;
	}

	@Override
	public String toString() {
		return name + " - " + label;
	}

	public int getColumnsNumber() {
		return columnsNumber;
	}

	public void setColumnsNumber(Integer columnsNumber) {
		// Null falls back to one column; for example, a DB row with no column count gives
		// columnsNumber 1.
		this.columnsNumber = columnsNumber != null ? columnsNumber.intValue() : 1;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The two-argument constructor gives the clone the same provider and the same replacements
		// map object as this group, so later changes to that map show in both.
		final FormGroup clone = new FormGroup(this.localizationProvider, this.replacements);
		clone.setClient(this.getClient());
		clone.setColumnsNumber(this.getColumnsNumber());
		clone.setCustomer(this.getCustomer());
		clone.setDescription(this.getDescription());
		clone.setFormType(this.getFormType());
		clone.setId(this.getId());
		clone.setInitialQuantity(this.getInitialQuantity());
		clone.setLabel(this.getLabel());
		clone.setMultiple(this.isMultiple());
		clone.setName(this.getName());
		clone.setOrder(this.getOrder());
		// These getters return primitives, so a null showElementsDescription, useDefault or
		// useLastValue becomes an explicit false in the clone.
		clone.setShowElementsDescription(this.getShowElementsDescription());
		clone.setTooltip(this.getTooltip());
		clone.setUseDefault(this.getUseDefault());
		clone.setUseLastValue(this.getUseLastValue());
		clone.setUser(this.getUser());
		clone.setVisible(this.getVisible());
		// With a null source list the loop is skipped and the clone keeps the empty list its
		// constructor made. Otherwise each element is cloned, in order, into a new list.
		if (this.formElements != null) {
			final List<FormElement> formElements = new ArrayList<>();
			clone.setFormElements(formElements);
			for (FormElement formElement : this.formElements) {
				formElements.add((FormElement) formElement.clone());
			}
		}
		return clone;
	}

	@Override
	public Integer getTooltipOrder() {
		// Always null for groups.
		return null;
	}

}
