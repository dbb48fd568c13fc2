/*
 * Serializable result for one workflow step of a job's linguist assignment, pairing the step
 * descriptor with a Boolean result. Lists of these sit inside each per-job response.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * result comes before workflowStepDescriptor in the XML: alphabetical, not declaration order.
 */
@XmlType(propOrder = {
    "result",
    "workflowStepDescriptor",
})
public class XTMWorkflowStepLiguistAssignmentResponseAPI implements Serializable {

    private XTMWorkflowStepDescriptorAPI workflowStepDescriptor;
    private Boolean result;

    public XTMWorkflowStepDescriptorAPI getWorkflowStepDescriptor() {
        return workflowStepDescriptor;
    }

    public void setWorkflowStepDescriptor(XTMWorkflowStepDescriptorAPI workflowStepDescriptor) {
        this.workflowStepDescriptor = workflowStepDescriptor;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The printed label is spelled XTMWorkflowStepLiguistAssigmentResponseAPI, which differs
        // from the class name. Null fields print as null.
        return "XTMWorkflowStepLiguistAssigmentResponseAPI [workflowStepDescriptor=" + workflowStepDescriptor + ", result=" + result + "]";
    }
}
