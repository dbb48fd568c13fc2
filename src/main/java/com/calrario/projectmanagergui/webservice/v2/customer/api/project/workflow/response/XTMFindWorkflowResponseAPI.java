/*
 * Carries the result of a workflow lookup as one list of workflow descriptors, which JAXB reads
 * and writes through the getter and setter pair; toString exposes it for logging.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must match the bean property name exactly, so renaming getWorkflows or setWorkflows
 * without updating it makes JAXB reject the class.
 */
@XmlType(propOrder = {
		"workflows"
	})
public class XTMFindWorkflowResponseAPI implements Serializable {

	private List<XTMWorkflowDescriptorAPI> workflows;

	
	public XTMFindWorkflowResponseAPI() {
		super();
	}

	/**
	 * @return the workflows
	 */
	public List<XTMWorkflowDescriptorAPI> getWorkflows() {
		return workflows;
	}

	/**
	 * @param workflows the workflows to set
	 */
	public void setWorkflows(List<XTMWorkflowDescriptorAPI> workflows) {
		this.workflows = workflows;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// A null list prints as workflows=null rather than failing.
		return "XTMFindWorkflowResponseAPI{" +
				"workflows=" + workflows +
				'}';
	}
}
