/*
 * Identifies a delivery service by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for delivery service.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMDeliveryServiceDescriptorAPI implements Serializable {

    /** ID of the delivery service. */
    private Long id;

    /** Name of the delivery service. */
    private String name;

    public XTMDeliveryServiceDescriptorAPI() {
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
        return "XTMDeliveryServiceDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
