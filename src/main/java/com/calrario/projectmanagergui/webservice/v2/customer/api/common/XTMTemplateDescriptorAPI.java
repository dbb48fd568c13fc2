/*
 * Identifies a project template by its ID or by its external descriptor.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.XTMExternalTemplateDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for template.
 */
@XmlType(propOrder = {"externalDescriptor", "templateId"})
public class XTMTemplateDescriptorAPI implements Serializable {

    /** ID of the template. */
    private Long templateId;

    /** External identifier of the template. */
    private XTMExternalTemplateDescriptorAPI externalDescriptor;

    public XTMTemplateDescriptorAPI() {
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public XTMExternalTemplateDescriptorAPI getExternalDescriptor() {
        return externalDescriptor;
    }

    public void setExternalDescriptor(XTMExternalTemplateDescriptorAPI externalDescriptor) {
        this.externalDescriptor = externalDescriptor;
    }

    @Override
    public String toString() {
        return "XTMTemplateDescriptorAPI [templateId=" + templateId
                + ", externalDescriptor=" + externalDescriptor + "]";
    }
}
