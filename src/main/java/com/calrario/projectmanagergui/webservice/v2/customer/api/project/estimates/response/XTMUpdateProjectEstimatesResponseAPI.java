/*
 * Result of the updateProjectEstimates operation.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of updateProjectEstimates.
 */
@XmlType(propOrder = {"projectDescriptor", "result"})
public class XTMUpdateProjectEstimatesResponseAPI implements Serializable {

    /** The project. */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** Whether the estimates were updated. */
    private Boolean result;

    // No-argument constructor for JAXB; projectDescriptor and result both start as null.
    public XTMUpdateProjectEstimatesResponseAPI() {
    }

    // Returns the stored project descriptor, or null if it was never set.
    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    // Stores the descriptor by reference without any check, so null is accepted.
    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    // Returns a Boolean object, so null is possible besides true and false, and callers should
    // check it before unboxing.
    public Boolean getResult() {
        return result;
    }

    // Accepts null, which leaves the outcome of the update unset.
    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the descriptor through its own toString and the result as true, false or null.
        return "XTMUpdateProjectEstimatesResponseAPI [projectDescriptor=" + projectDescriptor
                + ", result=" + result + "]";
    }
}
