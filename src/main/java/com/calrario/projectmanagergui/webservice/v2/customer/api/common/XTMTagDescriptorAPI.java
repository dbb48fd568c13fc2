/*
 * Identifies a tag by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for tag.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMTagDescriptorAPI implements Serializable {

    /** ID of the tag. */
    private Long id;

    /** Name of the tag. */
    private String name;

    public XTMTagDescriptorAPI() {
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
        return "XTMTagDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
