/*
 * Response wrapper for a project update that holds one XTMProjectUpdateResponseAPI entry per
 * affected project under the projects property.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projects" })
public class XTMUpdateProjectResponseAPI
implements Serializable {

	private List<XTMProjectUpdateResponseAPI> projects;

	public List<XTMProjectUpdateResponseAPI> getProjects() {
		return projects;
	}

	public void setProjects(List<XTMProjectUpdateResponseAPI> projects) {
		this.projects = projects;
	}

	@Override
	public String toString() {
		// Relies on each element's own toString.
		return "XTMUpdateProjectResponseAPI [projects=" + projects + "]";
	}
	
	
}
