/*
 * Holds the external identifier of a template.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for template according to external ID.
 */
@XmlType(propOrder = {"externalId"})
public class XTMExternalTemplateDescriptorAPI implements Serializable {

    /** External ID of the template. */
    private String externalId;

    public XTMExternalTemplateDescriptorAPI() {
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public String toString() {
        return "XTMExternalTemplateDescriptorAPI [externalId=" + externalId + "]";
    }
}
