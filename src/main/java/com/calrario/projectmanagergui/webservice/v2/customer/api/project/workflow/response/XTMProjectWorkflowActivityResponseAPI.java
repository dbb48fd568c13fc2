/*
 * Reports workflow activity for one project: its descriptor, a Boolean outcome, and a nested list
 * of per-job activity responses, each with its own descriptor and outcome. It is the element type
 * of the projects list in the project activity update response, so one project's job results
 * travel inside its own entry.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts jobs first in the XML, so element order differs from the order the fields are
 * declared.
 */
@XmlType(propOrder = {
	"jobs",
	"projectDescriptor",
	"result"
})
public class XTMProjectWorkflowActivityResponseAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;
	// Boxed, so null means no outcome was set, separate from an explicit false.
	private Boolean result;
	private List<XTMJobWorkflowActivityResponseAPI> jobs;
	
	public XTMProjectWorkflowActivityResponseAPI() {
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

	/**
	 * @return the jobs
	 */
	public List<XTMJobWorkflowActivityResponseAPI> getJobs() {
		return jobs;
	}

	/**
	 * @param jobs the jobs to set
	 */
	public void setJobs(List<XTMJobWorkflowActivityResponseAPI> jobs) {
		this.jobs = jobs;
	}
	
}
