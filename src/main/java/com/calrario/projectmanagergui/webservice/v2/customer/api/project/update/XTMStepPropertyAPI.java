/*
 * A property of a workflow step to be updated: the due date of the step.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepDescriptorAPI;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlType;

/**
 * Property of a workflow step.
 */
@XmlType(propOrder = {"dueDate", "stepDescriptor"})
public class XTMStepPropertyAPI implements Serializable {

    /** The workflow step. */
    private XTMWorkflowStepDescriptorAPI stepDescriptor;

    /** Due date of the step. */
    private Date dueDate;

    public XTMStepPropertyAPI() {
    }

    public XTMWorkflowStepDescriptorAPI getStepDescriptor() {
        return stepDescriptor;
    }

    public void setStepDescriptor(XTMWorkflowStepDescriptorAPI stepDescriptor) {
        this.stepDescriptor = stepDescriptor;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public String toString() {
        return "XTMStepPropertyAPI [stepDescriptor=" + stepDescriptor + ", dueDate=" + dueDate + "]";
    }
}
