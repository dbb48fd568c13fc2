/*
 * Names a workflow to look for.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Base object descriptor for workflow.
 */
@XmlType(propOrder = {"name"})
public class XTMWorkflowBaseDescriptorAPI implements Serializable {

    /** Name of the workflow. */
    private String name;

    public XTMWorkflowBaseDescriptorAPI() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "XTMWorkflowBaseDescriptorAPI [name=" + name + "]";
    }
}
