/*
 * Identifies a bundle of a job in a workflow transition.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for bundle.
 */
@XmlType(propOrder = {"id"})
public class XTMBundleDescriptorAPI implements Serializable {

    /** ID of the bundle. */
    private Long id;

    public XTMBundleDescriptorAPI() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "XTMBundleDescriptorAPI [id=" + id + "]";
    }
}
