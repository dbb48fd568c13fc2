/*
 * Identifies a project in the requests and responses of the customer web service, by its project
 * ID or by its external descriptor.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for project (XTMProjectAPI).
 */
@XmlType(propOrder = {"externalDescriptor", "projectId"})
public class XTMProjectDescriptorAPI implements Serializable {

    /** ID of the project. */
    private Long projectId;

    /** External identifiers of the project. */
    private XTMExternalProjectDescriptorAPI externalDescriptor;

    public XTMProjectDescriptorAPI() {
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public XTMExternalProjectDescriptorAPI getExternalDescriptor() {
        return externalDescriptor;
    }

    public void setExternalDescriptor(XTMExternalProjectDescriptorAPI externalDescriptor) {
        this.externalDescriptor = externalDescriptor;
    }

    @Override
    public String toString() {
        return "XTMProjectDescriptorAPI [projectId=" + projectId + ", externalDescriptor=" + externalDescriptor
                + "]";
    }
}
