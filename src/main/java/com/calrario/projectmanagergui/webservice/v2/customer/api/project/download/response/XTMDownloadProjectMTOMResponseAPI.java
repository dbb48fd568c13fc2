/*
 * Wraps one project-level MTOM result, whose per-job entries carry attachments, as the single
 * project element of a project download reply.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {
    "project"
})
public class XTMDownloadProjectMTOMResponseAPI implements Serializable{
	 
	private XTMProjectFileMTOMResponseAPI project;

    public XTMProjectFileMTOMResponseAPI getProject() {
        return project;
    }

    public void setProject(XTMProjectFileMTOMResponseAPI project) {
        this.project = project;
    }
    
}
