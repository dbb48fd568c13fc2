/*
 * Serializable request bean that pairs one job descriptor with the list of per-step linguist
 * assignments for that job. Each list entry pairs a workflow step with a user. XML binding fills
 * and reads it through the getters and setters.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order: jobDescriptor first, then stepLinguistAssignments. Each
 * name must match a bean property.
 */
@XmlType(propOrder = {
    "jobDescriptor",
    "stepLinguistAssignments"
})
@SuppressWarnings("unused")
public class XTMJobLinguistAssignmentAPI implements Serializable {

    private XTMJobDescriptorAPI jobDescriptor;
    private List<XTMStepLinguistAssignmentAPI> stepLinguistAssignments;

    public XTMJobDescriptorAPI getJobDescriptor() {
        return jobDescriptor;
    }

    public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
        this.jobDescriptor = jobDescriptor;
    }

    public List<XTMStepLinguistAssignmentAPI> getStepLinguistAssignments() {
        return stepLinguistAssignments;
    }

    public void setStepLinguistAssignments(List<XTMStepLinguistAssignmentAPI> stepLinguistAssignments) {
        this.stepLinguistAssignments = stepLinguistAssignments;
    }

    @Override
    public String toString() {
        // The printed label reads XTMJobStepLinguistAssignmentAPI rather than the class name. Null
        // fields print as null.
        return "XTMJobStepLinguistAssignmentAPI [jobDescriptor=" + jobDescriptor + ", stepLinguistAssignments=" + stepLinguistAssignments + "]";
    }

}
