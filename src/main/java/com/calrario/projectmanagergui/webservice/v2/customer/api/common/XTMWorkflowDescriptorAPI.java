/*
 * Identifies a workflow by its ID or by its name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for workflow.
 */
@XmlType(propOrder = {"id", "name"})
public class XTMWorkflowDescriptorAPI implements Serializable {

    /** ID of the workflow. */
    private Long id;

    /** Name of the workflow. */
    private String name;

    public XTMWorkflowDescriptorAPI() {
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
        return "XTMWorkflowDescriptorAPI [id=" + id + ", name=" + name + "]";
    }
}
