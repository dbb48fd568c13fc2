/*
 * Response wrapper returning one project's extra information as a single
 * XTMProjectExtraInfoResponseAPI under the element name project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "project" })
public class XTMObtainProjectExtraInfoResponseAPI implements Serializable {

    private XTMProjectExtraInfoResponseAPI project;

    // Public no-argument constructor needed by JAXB. The project stays null until setProject is
    // called, and toString then shows project=null.
    public XTMObtainProjectExtraInfoResponseAPI() {
    }

    /**
     * @return the project
     */
    public XTMProjectExtraInfoResponseAPI getProject() {
        return project;
    }

    /**
     * @param project the project to set
     */
    public void setProject(XTMProjectExtraInfoResponseAPI project) {
        this.project = project;
    }

    @Override
    public String toString() {
        return "XTMObtainProjectExtraInfoResponseAPI [project=" + project + "]";
    }

}
