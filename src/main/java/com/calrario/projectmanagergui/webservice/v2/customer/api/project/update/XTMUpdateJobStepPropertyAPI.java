/*
 * Carries per-job step property changes together with an optional project due date, both bound by
 * JAXB through their accessors.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "jobs", "projectDueDate" })
public class XTMUpdateJobStepPropertyAPI implements Serializable {

	private List<XTMJobStepPropertyAPI> jobs;
	// A java.util.Date is mutable and the getter returns this same instance, so a caller that
	// changes it changes this object too.
	private Date projectDueDate;

	public List<XTMJobStepPropertyAPI> getJobs() {
		return jobs;
	}

	public void setJobs(List<XTMJobStepPropertyAPI> jobs) {
		this.jobs = jobs;
	}

	public Date getProjectDueDate() {
		return projectDueDate;
	}

	public void setProjectDueDate(Date projectDueDate) {
		this.projectDueDate = projectDueDate;
	}

	// Date.toString gives the default JVM time zone form, so the same instant can print
	// differently on different hosts.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMUpdateJobStepPropertyAPI [jobs=");
		builder.append(jobs);
		builder.append(", projectDueDate=");
		builder.append(projectDueDate);
		builder.append("]");
		return builder.toString();
	}
	
	
}
