/*
 * Value of a custom field, as text.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Value of a custom field.
 */
@XmlType(propOrder = {"value"})
public class XTMCustomFieldValueAPI implements Serializable {

    /** The value. */
    private String value;

    public XTMCustomFieldValueAPI() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "XTMCustomFieldValueAPI [value=" + value + "]";
    }
}
