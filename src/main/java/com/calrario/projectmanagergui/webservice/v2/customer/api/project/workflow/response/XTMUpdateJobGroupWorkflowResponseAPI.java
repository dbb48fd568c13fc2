/*
 * Wraps a single job group workflow response as the one JAXB element jobGroup, with a
 * StringBuilder-based toString.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * A plain string is accepted here because Java lets a single value stand in for an annotation
 * array attribute.
 */
@XmlType(propOrder = "jobGroup")
public class XTMUpdateJobGroupWorkflowResponseAPI implements Serializable {

	private XTMJobGroupWorkflowResponseAPI jobGroup;
	
	public XTMUpdateJobGroupWorkflowResponseAPI() {
		super();
	}

	/**
	 * @return the jobGroup
	 */
	public XTMJobGroupWorkflowResponseAPI getJobGroup() {
		return jobGroup;
	}

	/**
	 * @param jobGroup the jobGroup to set
	 */
	public void setJobGroup(XTMJobGroupWorkflowResponseAPI jobGroup) {
		this.jobGroup = jobGroup;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMUpdateJobGroupWorkflowResponseAPI [jobGroup=");
		// Appends the nested object's toString, or null when no job group was set.
		builder.append(jobGroup);
		builder.append("]");
		return builder.toString();
	}

}
