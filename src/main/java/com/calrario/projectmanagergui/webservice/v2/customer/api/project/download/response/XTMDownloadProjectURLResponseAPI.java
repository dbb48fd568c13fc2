/*
 * Wraps one project-level URL result, whose per-job entries carry download URLs, as the single
 * project element of a project download reply.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {
    "project"
})
public class XTMDownloadProjectURLResponseAPI implements Serializable{
	 
	private XTMProjectFileURLResponseAPI project;

    public XTMProjectFileURLResponseAPI getProject() {
        return project;
    }

    public void setProject(XTMProjectFileURLResponseAPI project) {
        this.project = project;
    }
    
}
