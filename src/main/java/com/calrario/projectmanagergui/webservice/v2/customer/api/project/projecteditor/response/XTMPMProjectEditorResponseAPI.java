/*
 * Innermost element of the project editor link response: one link string with a getter, a setter
 * and a toString that prints it.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.projecteditor.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectEditorLink" })
public class XTMPMProjectEditorResponseAPI implements Serializable {


    // Stored exactly as given, with no format or null check.
    private String projectEditorLink;


    public String getProjectEditorLink() {
        return projectEditorLink;
    }

    public void setProjectEditorLink(String projectEditorLink) {
        this.projectEditorLink = projectEditorLink;
    }

    @Override
    public String toString() {
        return "XTMPMProjectEditorResponseAPI [projectEditorLink=" + projectEditorLink + "]";
    }

}
