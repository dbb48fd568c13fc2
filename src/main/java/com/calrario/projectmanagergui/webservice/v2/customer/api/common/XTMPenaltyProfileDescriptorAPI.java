/*
 * Identifies a penalty profile by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for penalty profile.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMPenaltyProfileDescriptorAPI implements Serializable {

    /** ID of the penalty profile. */
    private Long id;

    /** Name of the penalty profile. */
    private String name;

    public XTMPenaltyProfileDescriptorAPI() {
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
        return "XTMPenaltyProfileDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
