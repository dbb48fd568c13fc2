/*
 * Wraps one project workflow response, a descriptor plus Boolean result, as the single JAXB
 * element project.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = "project")
public class XTMUpdateProjectWorkflowResponseAPI  implements Serializable {

	/**
	 * Null until setProject is called; toString then prints project=null.
	 */
	private XTMProjectWorkflowResponseAPI project;
	
	public XTMUpdateProjectWorkflowResponseAPI() {
		super();
	}

	/**
	 * @return the project
	 */
	public XTMProjectWorkflowResponseAPI getProject() {
		return project;
	}

	/**
	 * @param project the project to set
	 */
	public void setProject(XTMProjectWorkflowResponseAPI project) {
		this.project = project;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Nests the inner toString, giving output like XTMUpdateProjectWorkflowResponseAPI
		// [project=XTMProjectWorkflowResponseAPI [projectDescriptor=..., result=true]].
		return "XTMUpdateProjectWorkflowResponseAPI [project=" + project + "]";
	}
	
}
