/*
 * Pairs a job descriptor with a Boolean outcome for one job's workflow activity, filled through
 * setters and marshalled by JAXB as jobDescriptor then result. It is the element type of the jobs
 * lists in the project-level and job-level activity responses.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {
	"jobDescriptor",
	"result"	
})
public class XTMJobWorkflowActivityResponseAPI implements Serializable {

	private XTMJobDescriptorAPI jobDescriptor;
	// Boxed Boolean, so it stays null until set; unboxing it into a plain boolean would then throw
	// NullPointerException.
	private Boolean result;
	
	// JAXB needs this no-argument constructor to create instances when unmarshalling.
	public XTMJobWorkflowActivityResponseAPI() {
		super();
	}

	/**
	 * @return the jobDescriptor
	 */
	public XTMJobDescriptorAPI getJobDescriptor() {
		return jobDescriptor;
	}

	/**
	 * @param jobDescriptor the jobDescriptor to set
	 */
	public void setJobDescriptor(XTMJobDescriptorAPI jobDescriptor) {
		this.jobDescriptor = jobDescriptor;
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
		return "XTMJobWorkflowActivityResponseAPI [jobDescriptor=" + jobDescriptor + ", result=" + result + "]";
	}
	
}
