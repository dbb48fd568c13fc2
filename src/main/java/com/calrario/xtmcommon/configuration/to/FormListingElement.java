/*
 * Holds one configurable column or field of a form listing, either built empty and filled through
 * setters or copied from its persisted entity. The entity constructor copies the stored attributes
 * and takes the group id from the entity's group, so each element records which FormListingGroup
 * it belongs to. Nullable Boolean flags are read two ways: a primitive getter that turns null into
 * false or into a default the caller supplies, and a getter for the raw value. The display label
 * is resolved lazily through the localization provider and cached, and
 * FormListingLightweightExclusionStrategy leaves the provider out of JSON.
 */
package com.calrario.xtmcommon.configuration.to;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormListingElement;

/**
 * Implements IOrderable through getOrder, getLocalizedLabel and getTooltipOrder, so elements can
 * be ranked by position, label and tooltip position.
 */
public class FormListingElement implements IOrderable, Cloneable{
    private Long		id;
    private Long        groupId;
    private int			formType;
    private String		client;
    private Long		customer;
    private String		user;
    private String		name;
    private String		label;
    /**
     * Null means unset; getTooltip reads it as false, while getTooltipObject returns it as stored.
     */
    private Boolean 	tooltip;
    private String  	tooltipInfo;
    private String		defaultValue;
    private String		width;
    private Integer     order;
    private Boolean 	visible;
    /**
     * Sortable and searchable stay nullable; the one-argument getters let each caller choose what
     * null means.
     */
    private Boolean     sortable;
    private Boolean     searchable;
    private String      alignment;

    // source of localization service
    private final ILocalizationProvider localizationProvider;

    private boolean isDeleted;
    private Long customFieldId;
    private CustomFieldType customFieldType;

    /**
     * Cache for getLocalizedLabel; null means not yet resolved.
     */
    private String localizedLabel;
    private Integer tooltipOrder;

    public FormListingElement(ILocalizationProvider localizationProvider) {
        this.localizationProvider = localizationProvider;
    }
    /**
     * With a null entity only the provider is set, and every other field keeps its Java default.
     * The tooltip info, the deleted flag and the custom field type are never copied here and have
     * to be set afterwards.
     */
    public FormListingElement(DBFormListingElement dbe, ILocalizationProvider localizationProvider) {
        this.localizationProvider = localizationProvider;
        if(dbe != null){
            this.setClient(dbe.getClient());
            this.setCustomer(dbe.getCustomerId());
            this.setDefaultValue(dbe.getDefaultValue());
            this.setFormType(dbe.getFormType());
            this.setId(dbe.getId());
            this.setLabel(dbe.getLabel());
            this.setName(dbe.getName());
            this.setOrder(dbe.getOrderNum());
            this.setTooltip(dbe.getTooltip());
            this.setUser(dbe.getUserId());
            this.setVisible(dbe.getVisible());
            this.setWidth(dbe.getWidth());
            this.setSearchable(dbe.getSearchable());
            this.setSortable(dbe.getSortable());
            this.setAlignment(dbe.getAlignment());
            this.setCustomFieldId(dbe.getCustomFieldId());
            this.setTooltipOrder(dbe.getTooltipOrderNum());
            // The group id is read through the related group entity rather than from a plain
            // column, so the entity has to carry its group.
            this.setGroupId(dbe.getDbFormListingGroup().getId());
        }
    }

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getGroupId() {
		return groupId;
	}
	public void setGroupId(Long groupId) {
		this.groupId = groupId;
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
	/**
	 * Null-safe view of the flag: an unset tooltip reads as false.
	 */
	public boolean getTooltip() {
		return tooltip != null ? tooltip : false;
	}
    public Boolean getTooltipObject() {
        return tooltip;
    }
    public void setTooltip(Boolean tooltip) {
		this.tooltip = tooltip;
	}
    public String getTooltipInfo() {
        return tooltipInfo;
    }
    public void setTooltipInfo(String tooltipInfo) {
        this.tooltipInfo = tooltipInfo;
    }
    public String getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

    @Override
	public Integer getOrder() {
		return order;
	}
	public void setOrder(Integer order) {
		this.order = order;
	}
	/**
	 * Same null-to-false rule as getTooltip; use getVisibleObject to tell unset from false.
	 */
	public boolean getVisible() {
        return visible == null ? false : visible;
    }
    public Boolean getVisibleObject() {
        return visible;
    }
    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
    public Boolean getSortable() {
        return sortable;
    }
    /**
     * Returns the caller's default only when the flag is unset: with sortable null,
     * getSortable(true) gives true, while a stored false stays false.
     */
    public boolean getSortable(boolean defaultValue) {
        return sortable == null ? defaultValue : sortable;
    }
    public void setSortable(Boolean sortable) {
        this.sortable = sortable;
    }
    public Boolean getSearchable() {
        return searchable;
    }
    public boolean getSearchable(boolean defaultValue) {
        return searchable == null ? defaultValue : searchable;
    }
    public void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }
    public String getWidth() {
		return width;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public String getAlignment() {
		return alignment;
	}
	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

    /**
     * Uses the label as a key into the FORM_CONFIGURATION_STATEMENTS messages and stores the
     * result. An empty or missing translation falls back to the raw label. With a null label
     * nothing is looked up and null is returned, and because nothing is cached the check runs
     * again on the next call.
     */
    @Override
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

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
    public Long getCustomFieldId() {
        return customFieldId;
    }
    public void setCustomFieldId(Long customFieldId) {
        this.customFieldId = customFieldId;
    }

    public CustomFieldType getCustomFieldType() {
        return customFieldType;
    }

    public void setCustomFieldType(CustomFieldType customFieldType) {
        this.customFieldType = customFieldType;
    }

    @Override
    public String toString() {
        // A null name or label prints as the text null, e.g. "null - Status".
        return name + " - " + label;
    }

    /**
     * Field-by-field copy from Object.clone, so the clone shares the provider and any cached
     * localized label. FormListingGroup.clone uses this to copy its elements.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        FormListingElement f = (FormListingElement) super.clone();
        return f;
    }
    @Override
    public Integer getTooltipOrder() {
        return tooltipOrder;
    }
    public void setTooltipOrder(Integer tooltipOrder) {
        this.tooltipOrder = tooltipOrder;
    }
}
