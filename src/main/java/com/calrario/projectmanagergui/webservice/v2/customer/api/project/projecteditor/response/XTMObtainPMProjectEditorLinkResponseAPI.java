/*
 * Response wrapper holding one XTMPMProjectEditorResponseAPI under the projectEditor property, so
 * the link sits one level down in the serialized XML rather than at the top.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.projecteditor.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectEditor" })
public class XTMObtainPMProjectEditorLinkResponseAPI implements Serializable {


    // Stays null until setProjectEditor is called, and toString then prints null.
    private XTMPMProjectEditorResponseAPI projectEditor;


    public XTMPMProjectEditorResponseAPI getProjectEditor() {
        return projectEditor;
    }

    public void setProjectEditor(XTMPMProjectEditorResponseAPI projectEditor) {
        this.projectEditor = projectEditor;
    }

    @Override
    public String toString() {
        return "XTMObtainPMProjectEditorLinkResponseAPI [projectEditor=" + projectEditor + "]";
    }

}
