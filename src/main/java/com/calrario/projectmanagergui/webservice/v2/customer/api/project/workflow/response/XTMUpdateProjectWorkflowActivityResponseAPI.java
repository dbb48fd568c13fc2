/*
 * Top of the project activity result: a list of project responses, each nesting its own list of
 * job responses, so one object covers every project and job it reports.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = "projects")
public class XTMUpdateProjectWorkflowActivityResponseAPI  implements Serializable {

	/**
	 * The setter stores the caller's list reference, so later changes to that list show through
	 * getProjects.
	 */
	private List<XTMProjectWorkflowActivityResponseAPI> projects;
	
	public XTMUpdateProjectWorkflowActivityResponseAPI() {
		super();
	}

	/**
	 * @return the projects
	 */
	public List<XTMProjectWorkflowActivityResponseAPI> getProjects() {
		return projects;
	}

	/**
	 * @param projects the projects to set
	 */
	public void setProjects(List<XTMProjectWorkflowActivityResponseAPI> projects) {
		this.projects = projects;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMUpdateProjectWorkflowResponseAPI [projects=" + projects + "]";
	}
	
}
