/*
 * A custom option of a new project, as a name and its value.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for custom option.
 */
@XmlType(propOrder = {"name", "value"})
public class XTMOptionDescriptorAPI implements Serializable {

    /** Name of the option. */
    private String name;

    /** Value of the option. */
    private String value;

    public XTMOptionDescriptorAPI() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "XTMOptionDescriptorAPI [name=" + name + ", value=" + value + "]";
    }
}
