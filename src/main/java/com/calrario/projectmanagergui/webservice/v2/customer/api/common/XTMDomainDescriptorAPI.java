/*
 * Identifies a domain by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for domain.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMDomainDescriptorAPI implements Serializable {

    /** ID of the domain. */
    private Long id;

    /** Name of the domain. */
    private String name;

    public XTMDomainDescriptorAPI() {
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
        return "XTMDomainDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
