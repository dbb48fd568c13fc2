/*
 * Abstract base that holds the per-job move results shared by the job and project move responses,
 * which read the field directly in their own toString methods.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Base for workflow move responses, holding the per-job move results.
 */
@XmlType(propOrder = {
		"jobsResult"})
public abstract class XTMMoveWorkflowResponseAPI implements Serializable {

	// Protected so subclasses can print it without the getter; left null until setJobsResult is
	// called.
	protected List<XTMWorkflowMoveResponseAPI> jobsResult;
	
	public XTMMoveWorkflowResponseAPI() {
		super();
	}

	/**
	 * @return the jobsResult
	 */
	public List<XTMWorkflowMoveResponseAPI> getJobsResult() {
		return jobsResult;
	}

	/**
	 * @param jobsResult the jobsResult to set
	 */
	public void setJobsResult(List<XTMWorkflowMoveResponseAPI> jobsResult) {
		this.jobsResult = jobsResult;
	}
	
}
