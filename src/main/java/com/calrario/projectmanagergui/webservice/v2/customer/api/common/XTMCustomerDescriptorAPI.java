/*
 * Identifies a customer by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for customer.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMCustomerDescriptorAPI implements Serializable {

    /** ID of the customer. */
    private Long id;

    /** Name of the customer. */
    private String name;

    public XTMCustomerDescriptorAPI() {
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
        return "XTMCustomerDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
