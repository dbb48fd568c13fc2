/*
 * Names the project and customer whose reference materials are to be downloaded, in the same way
 * as XTMUpdateReferenceFilesAPI names them for an update.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Source of reference materials to download.
 */
@XmlType(propOrder = {"customerDescriptor", "projectDescriptor"})
public class XTMDownloadReferenceMaterialsAPI implements Serializable {

    /** The project related with the reference materials. */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** The customer related with the reference materials. */
    private XTMCustomerDescriptorAPI customerDescriptor;

    public XTMDownloadReferenceMaterialsAPI() {
    }

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    public XTMCustomerDescriptorAPI getCustomerDescriptor() {
        return customerDescriptor;
    }

    public void setCustomerDescriptor(XTMCustomerDescriptorAPI customerDescriptor) {
        this.customerDescriptor = customerDescriptor;
    }

    @Override
    public String toString() {
        return "XTMDownloadReferenceMaterialsAPI [projectDescriptor=" + projectDescriptor
                + ", customerDescriptor=" + customerDescriptor + "]";
    }
}
