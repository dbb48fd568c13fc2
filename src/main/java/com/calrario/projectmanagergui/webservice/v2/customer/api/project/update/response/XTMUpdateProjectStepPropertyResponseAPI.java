/*
 * Result of the updateProjectStepProperty operation.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Response of updateProjectStepProperty.
 */
@XmlType(propOrder = {"project"})
public class XTMUpdateProjectStepPropertyResponseAPI implements Serializable {

    /** The updated project. */
    private XTMProjectUpdateResponseAPI project;

    // JAXB uses this no-argument constructor; project stays null until set, and propOrder makes it
    // the only element.
    public XTMUpdateProjectStepPropertyResponseAPI() {
    }

    public XTMProjectUpdateResponseAPI getProject() {
        return project;
    }

    public void setProject(XTMProjectUpdateResponseAPI project) {
        this.project = project;
    }

    @Override
    public String toString() {
        // The concatenation calls the nested XTMProjectUpdateResponseAPI's own toString, or prints
        // null when no project is set.
        return "XTMUpdateProjectStepPropertyResponseAPI [project=" + project + "]";
    }
}
