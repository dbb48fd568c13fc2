/*
 * Returns job-level workflow activity as a list of per-job responses, each pairing a job
 * descriptor with a Boolean outcome.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = "jobs")
public class XTMUpdateJobWorkflowActivityResponseAPI  implements Serializable {

	/**
	 * Null until setJobs is called; toString then prints jobs=null.
	 */
	private List<XTMJobWorkflowActivityResponseAPI> jobs;
	
	public XTMUpdateJobWorkflowActivityResponseAPI() {
		super();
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
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMUpdateJobWorkflowActivityResponseAPI [jobs=" + jobs + "]";
	}
	
}
