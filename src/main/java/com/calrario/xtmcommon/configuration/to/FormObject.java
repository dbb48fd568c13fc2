/*
 * Bundles a form's configuration, its data of any type and a map of extra entries, so all three
 * can be handed on as one object.
 */
package com.calrario.xtmcommon.configuration.to;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple pojo class that holds form configuration, form data and (optionally) additional info.
 *
 */
public class FormObject {
    private FormConfiguration formConfiguration;
    private Object formData;
    /**
     * Created once and final, so it is never null. Entries go in through addAdditionalInfo or
     * through the map that getAdditionalInfo returns.
     */
    private final Map<String, Object> additionalInfo = new HashMap<>();

    /**
     * Simple pojo constructor.
     */
    public FormObject() {
    }

    /**
     * Get form configuration.
     *
     * @return Form configuration
     */
    public FormConfiguration getFormConfiguration() {
        return formConfiguration;
    }

    /**
     * Set form configuration.
     *
     * @param formConfiguration Form configuration
     */
    public void setFormConfiguration(FormConfiguration formConfiguration) {
        this.formConfiguration = formConfiguration;
    }

    /**
     * Get form data.
     *
     * @return Form data
     */
    public Object getFormData() {
        return formData;
    }

    /**
     * Set form data.
     *
     * @param formData Form data
     */
    public void setFormData(Object formData) {
        this.formData = formData;
    }

    /**
     * Get additional info (a map with string keys and values that can be null).
     *
     * @return Additional info map
     */
    public Map<String, Object> getAdditionalInfo() {
        // Returns the live map, not a copy.
        return additionalInfo;
    }

    /**
     * Store key-value pair describing additional info.
     *
     * @param key   Key
     * @param value Value
     */
    public void addAdditionalInfo(String key, Object value) {
        // HashMap put: a repeated key replaces the earlier value, and null keys and values are
        // accepted.
        additionalInfo.put(key, value);
    }

    @Override
    public String toString() {
        // Includes all three parts, using each value's own toString.
        return "FormObject [formConfiguration=" + formConfiguration + ", formData=" + formData + ", additionalInfo=" + additionalInfo + "]";
    }
}
