/*
 * Models one configurable form field: its identity and owner (client, customer, user, group),
 * display text, layout span and custom-field link. Instances come from the ofHandwriting shortcut,
 * the plain constructors, or a DBFormElement entity whose values are copied over and whose
 * multi-values are converted by FormMultiValues. The label is resolved at read time through the
 * optional localization provider and the replacements map. clone builds a fresh instance field by
 * field, and equals and hashCode compare only a subset of those fields.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.common.collect.Maps;
import com.calrario.common.clone.CloneUtils;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.FormMultiValues;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.configuration.hibernate.entities.DBFormElement;
import com.calrario.xtmcommon.configuration.hibernate.entities.FormElementType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Transient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class FormElement implements IOrderable, Cloneable {
    private Long id;

    private Long groupId;

    private int formType;

    private String client;

    private Long customer;

    private String user;

    private String name;

    private String label;

    private String tooltip;

    private String defaultValue;

    private String lastValue;

    private Integer order;

    /**
     * Nullable, unlike obligatory; getVisible(boolean) supplies a fallback while it is unset.
     */
    private Boolean visible;

    private Boolean editable;

    /**
     * Primitive, like fromNextRow: the Boolean setter turns null into false, so the flag always
     * has a value.
     */
    private boolean obligatory;

    private FormElementType type;

    /**
     * Choice lists keyed by group name; the list-taking setter stores a single list under the key
     * DEFAULT.
     */
    private Map<String, List<FormMultiValue>> multiValues;

    /**
     * May be null, in which case getLocalizedLabel returns the raw label.
     */
    private ILocalizationProvider localizationProvider;

    private boolean fromNextRow;

    private Integer rowspan;

    private Integer colspan;

    private Long customFieldId;

    private CustomFieldType customFieldType;

    /**
     * Placeholder values passed to the localization provider; starts as an empty map, but
     * constructors can replace it with the caller's map, including null.
     */
    private Map<String, String> replacements = Maps.newHashMap();

    /**
     * Shortcut
     */
    public static FormElement ofHandwriting(ILocalizationProvider localizationProvider, String name, String label,
            Integer order, FormElementType formElementType, boolean obligatory) {
        // Builds a visible, editable element not loaded from storage; formType is set to -1 and
        // id, group and customer stay null.
        FormElement formElement = new FormElement(localizationProvider);

        formElement.setName(name);
        formElement.setLabel(label);
        formElement.setOrder(order);
        formElement.setType(formElementType);
        formElement.setVisible(true);
        formElement.setEditable(true);
        formElement.setObligatory(obligatory);
        formElement.setFormType(-1);

        return formElement;
    }

    /*
     * Constructor taking only the localization provider, which may be null
     */
    public FormElement(ILocalizationProvider localizationProvider) {
        this.localizationProvider = localizationProvider;
    }

    /*
     * Constructor taking the localization provider, which may be null, and
     * replacements for the label
     */
    public FormElement(ILocalizationProvider localizationProvider, Map<String, String> replacements) {
        // Stores the caller's map itself, so later changes to it show up in label lookups.
        this.localizationProvider = localizationProvider;
        this.replacements = replacements;
    }

    public FormElement(DBFormElement dbFormElement, ILocalizationProvider localizationProvider,
            IDataFormatter dataFormatter, Map<String, String> replacements) {
        this.localizationProvider = localizationProvider;
        // With a null entity only the provider is set; every other field keeps its default and
        // replacements stays an empty map.
        if (dbFormElement != null) {
            setClient(dbFormElement.getClient());
            setCustomer(dbFormElement.getCustomerId());
            setDefaultValue(dbFormElement.getDefaultValue());
            setLastValue(dbFormElement.getLastValue());
            setEditable(dbFormElement.getEditable());
            setFormType(dbFormElement.getFormType());
            setId(dbFormElement.getId());
            setLabel(dbFormElement.getLabel());
            setName(dbFormElement.getName());
            setOrder(dbFormElement.getOrderNum());
            setTooltip(dbFormElement.getTooltip());
            setUser(dbFormElement.getUserId());
            setVisible(dbFormElement.getVisible());

            // Type is left null when the stored string is empty; a non-empty string must match a
            // FormElementType constant exactly, or valueOf throws IllegalArgumentException.
            String typeStr = dbFormElement.getType();
            if (!TextUtils.isEmpty(typeStr)) {
                setType(FormElementType.valueOf(typeStr));
            }

            setObligatory(dbFormElement.getObligatory());
            // Requires the entity to have a form group, since its id is read without a null check.
            setGroupId(dbFormElement.getDbFormGroup().getId());

            // A new converter per element turns the stored multi-values into keyed lists, using
            // this element's provider and the given formatter.
            FormMultiValues formMultiValues = new FormMultiValues(localizationProvider, dataFormatter);

            setMultiValues(formMultiValues.getMultiValues(dbFormElement.getMultiValues()));

            setFromNextRow(dbFormElement.getFromNextRow());
            setColspan(dbFormElement.getColspan());
            setRowspan(dbFormElement.getRowspan());
            setCustomFieldId(dbFormElement.getCustomFieldId());
            // customFieldType is not read from the entity, so it stays null until set;
            // replacements is taken only in this non-null branch.
            this.replacements = replacements;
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

    // Every element has defined system name
    public String getName() {
        return name;
    }

    public String getEnumName() {
        // Upper-cases the name and turns every hyphen and dot into an underscore, e.g.
        // form-field.name becomes FORM_FIELD_NAME; throws NullPointerException when name is unset.
        return getName().toUpperCase().replaceAll("-|\\.", "_");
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

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getLastValue() {
        return lastValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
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

    /*
     * Custom getter for visible field
     * 
     * If visible field is null - use provided fallback value
     */
    @Transient
    public boolean getVisible(boolean fallback) {
        // Example: with visible unset, getVisible(true) returns true and getVisible(false) returns
        // false; a stored FALSE wins over either fallback.
        return visible == null ? fallback : visible.booleanValue();
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    // Every element has localized label
    @Override
    public String getLocalizedLabel() {
        String result = null;
        // Looks the label up as a key in the FORM_CONFIGURATION_STATEMENTS group, passing
        // replacements only when ArrayUtils reports the map non-empty.
        if (label != null && localizationProvider != null) {
            result = ArrayUtils.isEmpty(replacements) ? localizationProvider.getMessage("FORM_CONFIGURATION_STATEMENTS", label) : localizationProvider.getMessage("FORM_CONFIGURATION_STATEMENTS", label, replacements);
        }
        // An empty or missing translation falls back to the raw label, so the result is null only
        // when label is null.
        if (TextUtils.isEmpty(result)) {
            result = label;
        }
        return result;
    }

    public Map<String, List<FormMultiValue>> getMultiValues() {
        return multiValues;
    }

    public void setMultiValues(Map<String, List<FormMultiValue>> multiValues) {
        this.multiValues = multiValues;
    }

    public void setMultiValues(List<FormMultiValue> multiValues) {
        // Replaces any existing map with a new one holding the list under DEFAULT; the list itself
        // is stored, not copied.
        this.multiValues = new HashMap<String, List<FormMultiValue>>();
        this.multiValues.put("DEFAULT", multiValues);
    }

    public FormElementType getType() {
        return type;
    }

    public void setType(FormElementType type) {
        this.type = type;
    }

    public boolean isObligatory() {
        return obligatory;
    }

    public void setObligatory(Boolean obligatory) {
        // Null is stored as false, so a missing value from the caller reads as not obligatory.
        this.obligatory = obligatory != null ? obligatory : false;
    }

    @Override
    public String toString() {
        // Prints name, label and type joined by dashes, showing null for unset parts, e.g. title -
        // Title - null when no type is set.
        return name + " - " + label + " - " + type;
    }

    public boolean isFromNextRow() {
        return fromNextRow;
    }

    public void setFromNextRow(Boolean fromNextRow) {
        this.fromNextRow = fromNextRow != null ? fromNextRow : false;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Builds the copy through the constructor instead of super.clone, so the provider and the
        // replacements map are shared with the original rather than copied.
        FormElement formElement = new FormElement(localizationProvider, replacements);

        formElement.setClient(getClient());
        formElement.setColspan(getColspan());
        formElement.setCustomer(getCustomer());
        formElement.setDefaultValue(getDefaultValue());
        formElement.setEditable(getEditable());
        formElement.setFormType(getFormType());
        formElement.setFromNextRow(isFromNextRow());
        formElement.setGroupId(getGroupId());
        formElement.setId(getId());
        formElement.setLabel(getLabel());
        formElement.setLastValue(getLastValue());
        formElement.setName(getName());
        formElement.setObligatory(isObligatory());
        formElement.setOrder(getOrder());
        formElement.setRowspan(getRowspan());
        formElement.setTooltip(getTooltip());
        formElement.setType(getType());
        formElement.setUser(getUser());
        formElement.setVisible(getVisible());
        formElement.setCustomFieldId(getCustomFieldId());
        formElement.setCustomFieldType(getCustomFieldType());

        // A null map is left null in the copy; otherwise the copy gets the map returned by
        // CloneUtils.cloneMapWithList, using FormMultiValue.CLONE_REFLECTION_METHOD for the
        // values.
        if (multiValues != null) {
            Map<String, List<FormMultiValue>> clonedMultiValues = CloneUtils.cloneMapWithList(multiValues, FormMultiValue.CLONE_REFLECTION_METHOD);

            formElement.setMultiValues(clonedMultiValues);
        }

        return formElement;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal elements get equal hash codes.
        final HashCodeBuilder builder = new HashCodeBuilder();
        return builder.append(client).append(customer).append(defaultValue).append(editable).append(groupId)
                .append(id).append(user).append(visible).append(multiValues)
                .append(customFieldId)
                .append(customFieldType)
                .toHashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        // The instanceof test also rejects null before the identity shortcut is reached.
        if (!(obj instanceof FormElement)) {
            return false;
        }
        if (this == obj) {
            return true;
        }

        final FormElement other = (FormElement) obj;

        EqualsBuilder equalsBuilder = new EqualsBuilder();

        // Name, label, type, order, formType, tooltip, lastValue, obligatory and the layout fields
        // take no part, so two elements differing only in those are equal.
        return equalsBuilder.append(client, other.client).append(customer, other.customer)
                .append(defaultValue, other.defaultValue).append(editable, other.editable).append(groupId, other.groupId)
                .append(id, other.id).append(user, other.user).append(visible, other.visible)
                .append(multiValues, other.multiValues)
                .append(customFieldId, other.getCustomFieldId())
                .append(customFieldType, other.getCustomFieldType())
                .isEquals();
    }

    public Integer getRowspan() {
        return rowspan;
    }

    public void setRowspan(Integer rowSpan) {
        this.rowspan = rowSpan;
    }

    public Integer getColspan() {
        return colspan;
    }

    public void setColspan(Integer colSpan) {
        this.colspan = colSpan;
    }

    public Long getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(Long customFieldId) {
        this.customFieldId = customFieldId;
    }

    /**
     * @return the customFieldType
     */
    public CustomFieldType getCustomFieldType() {
        return customFieldType;
    }

    /**
     * @param customFieldType
     *            the customFieldType to set
     */
    public void setCustomFieldType(CustomFieldType customFieldType) {
        this.customFieldType = customFieldType;
    }

    @Override
    public Integer getTooltipOrder() {
        // Elements never supply a tooltip order, so this always returns null.
        return null;
    }

}
