/*
 * Identifies a custom field by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for custom field.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMCustomFieldDescriptorAPI implements Serializable {

    /** ID of the custom field. */
    private Long id;

    /** Name of the custom field. */
    private String name;

    public XTMCustomFieldDescriptorAPI() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "XTMCustomFieldDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
