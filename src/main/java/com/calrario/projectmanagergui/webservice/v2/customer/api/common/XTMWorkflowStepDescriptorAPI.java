/*
 * Identifies a workflow step by its name. XTMWorkflowStepExtDescriptorAPI adds the localized name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for workflow step.
 */
@XmlType(propOrder = {"workflowStepName"})
public class XTMWorkflowStepDescriptorAPI implements Serializable {

    /** Name of the workflow step. */
    private String workflowStepName;

    public XTMWorkflowStepDescriptorAPI() {
    }

    public String getWorkflowStepName() {
        return workflowStepName;
    }

    public void setWorkflowStepName(String workflowStepName) {
        this.workflowStepName = workflowStepName;
    }

    @Override
    public String toString() {
        return "XTMWorkflowStepDescriptorAPI [workflowStepName=" + workflowStepName + "]";
    }
}
