/*
 * Reports the outcome for one project as a descriptor plus a Boolean result, with no per-job
 * detail; XTMUpdateProjectWorkflowResponseAPI wraps it as its project element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {
		"projectDescriptor",
		"result"
})
public class XTMProjectWorkflowResponseAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;
	// Boxed, so it stays null until setResult is called; unboxing it before then throws
	// NullPointerException.
	private Boolean result;
	
	public XTMProjectWorkflowResponseAPI() {
		super();
	}

	/**
	 * @return the projectDescriptor
	 */
	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	/**
	 * @param projectDescriptor the projectDescriptor to set
	 */
	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	/**
	 * @return the result
	 */
	public Boolean getResult() {
		return result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(Boolean result) {
		this.result = result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Relies on the descriptor's own toString; a null descriptor or result prints as null.
		return "XTMProjectWorkflowResponseAPI [projectDescriptor=" + projectDescriptor + ", result=" + result + "]";
	}
	
}
