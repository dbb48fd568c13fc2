/*
 * Response wrapper that carries a list of per-project activity results. These are
 * XTMProjectActivityResponseAPI entries bound under a single projects property.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projects" })
public class XTMUpdateProjectActivityResponseAPI
implements Serializable {

	private List<XTMProjectActivityResponseAPI> projects;

	public List<XTMProjectActivityResponseAPI> getProjects() {
		return projects;
	}

	public void setProjects(List<XTMProjectActivityResponseAPI> projects) {
		this.projects = projects;
	}

	@Override
	public String toString() {
		// A null list prints as "projects=null", while an empty list prints as "projects=[]".
		return "XTMUpdateProjectActivityResponseAPI [projects=" + projects + "]";
	}
		
}
