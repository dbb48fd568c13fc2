/*
 * Serializable bean that pairs one workflow step descriptor with one user descriptor; a job's step
 * assignment list is built from these. Both fields are plain references set through setters, and
 * either may be null.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowStepDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XML element order is step, then user. Renaming a property means updating this list too.
 */
@XmlType(propOrder = {
    "step",
    "user"
})
public class XTMStepLinguistAssignmentAPI implements Serializable {

    private XTMWorkflowStepDescriptorAPI step;
    private XTMUserDescriptorAPI user;

    public XTMWorkflowStepDescriptorAPI getStep() {
        return step;
    }

    public void setStep(XTMWorkflowStepDescriptorAPI step) {
        this.step = step;
    }

    public XTMUserDescriptorAPI getUser() {
        return user;
    }

    public void setUser(XTMUserDescriptorAPI user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "XTMStepLinguistAssignmentAPI [step=" + step + ", user=" + user + "]";
    }

}
