/*
 * Extends the workflow step descriptor with a localized step name. The localized name is bound to
 * XML alongside the inherited step properties.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for workflow step (with localized workflow step name).
 * 
 */
@XmlType(propOrder={"localizedWorkflowStepName"})
public class XTMWorkflowStepExtDescriptorAPI extends XTMWorkflowStepDescriptorAPI implements Serializable {

    /** Name of the workflow step created according to localization. */
    private String localizedWorkflowStepName;

    public XTMWorkflowStepExtDescriptorAPI() {
    }

    public String getLocalizedWorkflowStepName() {
        return localizedWorkflowStepName;
    }

    public void setLocalizedWorkflowStepName(String localizedWorkflowStepName) {
        this.localizedWorkflowStepName = localizedWorkflowStepName;
    }

    @Override
    public String toString() {
        // Wraps the parent's toString output inside this class's own bracketed text.
        return "XTMWorkflowStepExtDescriptorAPI [localizedWorkflowStepName=" + localizedWorkflowStepName 
                + ", XTMWorkflowStepDescriptorAPI=" + super.toString() + "]";
    }
}
