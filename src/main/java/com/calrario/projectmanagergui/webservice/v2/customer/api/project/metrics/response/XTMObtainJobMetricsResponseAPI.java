/*
 * Reply to a job-metrics request: a list of XTMJobMetricsResponseAPI entries, one per job, under
 * the jobsMetrics element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMObtainJobMetricsResponseAPI
 * 
 */
@XmlType(propOrder = { "jobsMetrics" })
public class XTMObtainJobMetricsResponseAPI implements Serializable {

	// The setter keeps the caller's list and the getter returns it uncopied, so later edits to
	// that list show here; null until set.
	private List<XTMJobMetricsResponseAPI>	jobsMetrics;

	/**
	 * @return the jobsMetrics
	 */
	public List<XTMJobMetricsResponseAPI> getJobsMetrics() {
		return jobsMetrics;
	}

	/**
	 * @param jobsMetrics
	 *            the jobsMetrics to set
	 */
	public void setJobsMetrics(List<XTMJobMetricsResponseAPI> jobsMetrics) {
		this.jobsMetrics = jobsMetrics;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMObtainJobMetricsResponseAPI [jobsMetrics=" + jobsMetrics + "]";
	}
}
