/*
 * Request wrapper that pairs the project to act on with the estimates changes to apply to it. Both
 * parts are independent nullable references set through setters, and neither is checked here.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Property names must match the getter/setter pairs exactly; the XML order puts estimatesUpdate
 * before projectDescriptor, while toString prints them the other way round.
 */
@XmlType(propOrder = { "estimatesUpdate", "projectDescriptor"})
public class XTMUpdateProjectEstimatesAPI implements Serializable {
    private XTMProjectDescriptorAPI projectDescriptor;
    private XTMEstimatesUpdateAPI estimatesUpdate;
    
    // JAXB needs this no-argument constructor to build the object when reading a request.
    public XTMUpdateProjectEstimatesAPI() {
    }

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    public XTMEstimatesUpdateAPI getEstimatesUpdate() {
        return estimatesUpdate;
    }

    public void setEstimatesUpdate(XTMEstimatesUpdateAPI estimatesUpdate) {
        this.estimatesUpdate = estimatesUpdate;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("XTMUpdateProjectEstimatesAPI [projectDescriptor=");
        builder.append(projectDescriptor);
        builder.append(", estimatesUpdate=");
        builder.append(estimatesUpdate);
        builder.append("]");
        return builder.toString();
    }    
}
