/*
 * Result of an activity change for one project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Project activity response.
 */
@XmlType(propOrder = {"projectDescriptor", "result"})
public class XTMProjectActivityResponseAPI implements Serializable {

    /** The project. */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** Whether the change was made. */
    private Boolean result;

    // JAXB builds the object through this no-argument constructor and then fills it; both fields
    // stay null until set, and propOrder writes projectDescriptor before result.
    public XTMProjectActivityResponseAPI() {
    }

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    // Returns the boxed Boolean, which is null when no result was set, so unboxing it straight
    // into a boolean throws NullPointerException.
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Unset fields print as null, so after only setResult(true) this gives
        // XTMProjectActivityResponseAPI [projectDescriptor=null, result=true].
        return "XTMProjectActivityResponseAPI [projectDescriptor=" + projectDescriptor + ", result=" + result
                + "]";
    }
}
