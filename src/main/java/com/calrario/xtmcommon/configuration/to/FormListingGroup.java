/*
 * Holds one group of a form listing and its elements, either built empty or copied from its
 * persisted entity. The entity constructor copies the stored attributes and converts the stored
 * multi-entry values through FormMultiValues, using the given localization provider and data
 * formatter. Elements are not read from the entity and have to be added with addFormElement. The
 * entry count is kept as a string and parsed on each read, falling back to 20 or to a value the
 * caller supplies. Label localization works as in FormListingElement, and clone copies the element
 * list deeply.
 */
package com.calrario.xtmcommon.configuration.to;

import com.calrario.common.conversion.IntegerConversion;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.FormMultiValues;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormListingGroup implements Cloneable {
	private Long					id;
	private int						formType;
	private String					client;
	private Long					customer;
	private String					user;
	private String					name;
	private String					label;
	private Boolean					visible;
	private String  		        sortBy;
	private String                  sortDirection; 
    private String					width;
	private String                  defaultEntryValue;
	/**
	 * Stored values grouped by a string key; null until the entity constructor or the setter fills
	 * it.
	 */
	private Map<String, List<FormMultiValue>> multiEntryValues;
	/**
	 * Both constructors create an empty list, so it is non-null unless setFormListingElements
	 * passes null.
	 */
	private List<FormListingElement> formListingElements;

    // source of localization service
    private ILocalizationProvider localizationProvider;
    private String localizedLabel;

    public FormListingGroup(ILocalizationProvider localizationProvider) {
        formListingElements = new ArrayList<FormListingElement>();
        this.localizationProvider = localizationProvider;
    }

    /**
     * With a null entity the group holds only the provider and an empty element list.
     */
    public FormListingGroup(DBFormListingGroup dbe, ILocalizationProvider localizationProvider,
    		IDataFormatter dataFormatter){
        this.localizationProvider = localizationProvider;
    	formListingElements = new ArrayList<FormListingElement>();		
        if (dbe != null) {
            this.setFormType(dbe.getFormType());
            this.setId(dbe.getId());
            this.setLabel(dbe.getLabel());
            this.setName(dbe.getName());
            this.setVisible(dbe.getVisible());
            this.setClient(dbe.getClient());
            this.setCustomer(dbe.getCustomerId());
            this.setUser(dbe.getUserId());
            this.setSortBy(dbe.getSortBy());
            this.setSortDirection(dbe.getSortDirection());
            this.setWidth(dbe.getWidth());
            this.setDefaultEntryValue(dbe.getDefaultEntryValue());
            FormMultiValues formMultiValuesHelper = new FormMultiValues(localizationProvider, dataFormatter);
            this.setMultiEntryValues(formMultiValuesHelper.getMultiValues(dbe.getMultiEntryValues()));
        }
    }
    
    /**
     * Null elements are ignored. Others are appended in call order, which is the order in which
     * the list returns them.
     */
    public void addFormElement(FormListingElement fe){
    	if(fe != null)
    		this.formListingElements.add(fe);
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

	/**
	 * metadata name
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * group label (see getLocalizedLabel() for the localized form)
	 */
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Unlike FormListingElement.getVisible, this returns the raw Boolean, so callers have to
	 * handle null.
	 */
	public Boolean getVisible() {
		return visible;
	}

	public void setVisible(Boolean visible) {
		this.visible = visible;
	}

	public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
    
    public String getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }
    
    public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Parses the stored string on every call. When the conversion yields null the result is 20; a
	 * stored value that converts to 50 gives 50.
	 */
	public Integer getDefaultEntryValue() {
        Integer defaultValue = IntegerConversion.getIntegerQuietly(defaultEntryValue);
        defaultValue = defaultValue == null ? 20 : defaultValue;  // default value
        return defaultValue;
    }
    
    /**
     * Same parse as getDefaultEntryValue, but with the caller's fallback instead of 20; a null
     * fallback can make the result null.
     */
    public Integer defaultEntryValueFallback(Integer fallback) {
    	Integer defaultValue = IntegerConversion.getIntegerQuietly(defaultEntryValue);
    	defaultValue = defaultValue == null ? fallback : defaultValue;  // default value
    	return defaultValue;
    }

    public void setDefaultEntryValue(String defaultEntryValue) {
        this.defaultEntryValue = defaultEntryValue;
    }

    public Map<String, List<FormMultiValue>> getMultiEntryValues() {
        return multiEntryValues;
    }

    public void setMultiEntryValues(Map<String, List<FormMultiValue>> multiEntryValues) {
        this.multiEntryValues = multiEntryValues;
    }

    /**
     * Returns the live list, so changes made by the caller alter this group.
     */
    public List<FormListingElement> getFormListingElements() {
		return formListingElements;
	}

    public void setFormListingElements(List<FormListingElement> formListingElements) {
        this.formListingElements = formListingElements;
    }

    /**
     * Resolved once through the provider and then cached. An empty translation falls back to the
     * label, and a null label gives null.
     */
    public String getLocalizedLabel() {
        if (localizedLabel == null) {
            if(label != null && localizationProvider != null){
                localizedLabel = localizationProvider.getMessage("FORM_CONFIGURATION_STATEMENTS",
                        label);
            }
            if (TextUtils.isEmpty(localizedLabel)) {
                localizedLabel = label;
            }
        }
        return localizedLabel;
    }



    /**
     * Elements are cloned one by one into a new list, so editing the copy's elements leaves the
     * originals alone. The multi-value map is copied into a new HashMap, but the copy holds the
     * same list objects as the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Object o = super.clone();
        if (this.formListingElements != null) {
            FormListingGroup o1 = (FormListingGroup) o;
            List<FormListingElement> newList = new ArrayList<>();
            o1.setFormListingElements(newList);
            for (FormListingElement field : this.formListingElements) {
                newList.add((FormListingElement) field.clone());
            }

            if (multiEntryValues != null) {
                Map<String, List<FormMultiValue>> newMultiValues = new HashMap<>();
                o1.setMultiEntryValues(newMultiValues);
                newMultiValues.putAll(multiEntryValues);
            }
        }

        return o;

    }
}
