/*
 * The project whose estimates obtainProjectEstimates returns.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Estimates of a project.
 */
@XmlType(propOrder = {"projectDescriptor"})
public class XTMProjectEstimatesResponseAPI implements Serializable {

    /** The project. */
    private XTMProjectDescriptorAPI projectDescriptor;

    // No-argument constructor for JAXB to build the response from XML; projectDescriptor stays
    // null until setProjectDescriptor is called.
    public XTMProjectEstimatesResponseAPI() {
    }

    // Returns the descriptor held by this response, or null when none has been set.
    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    // Keeps the given descriptor by reference with no check, so passing null clears it.
    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    @Override
    public String toString() {
        // Delegates to the descriptor's own toString, and prints "null" when none is set.
        return "XTMProjectEstimatesResponseAPI [projectDescriptor=" + projectDescriptor + "]";
    }
}
