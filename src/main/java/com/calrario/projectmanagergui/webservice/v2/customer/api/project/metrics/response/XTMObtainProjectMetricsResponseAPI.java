/*
 * Reply to a project-metrics request: a list of XTMProjectMetricsResponseAPI entries under
 * projectMetrics. Each entry carries its own target language and job list, so the reply forms a
 * two-level tree of project and job metrics.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMObtainProjectMetricsResponseAPI
 * 
 */
@XmlType(propOrder = { "projectMetrics" })
public class XTMObtainProjectMetricsResponseAPI implements Serializable {

	// Stored and returned by reference with no copy; null until set.
	private List<XTMProjectMetricsResponseAPI>	projectMetrics;

	/**
	 * @return the projectMetrics
	 */
	public List<XTMProjectMetricsResponseAPI> getProjectMetrics() {
		return projectMetrics;
	}

	/**
	 * @param projectMetrics
	 *            the projectMetrics to set
	 */
	public void setProjectMetrics(List<XTMProjectMetricsResponseAPI> projectMetrics) {
		this.projectMetrics = projectMetrics;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMObtainProjectMetricsResponseAPI [projectMetrics=" + projectMetrics + "]";
	}
}
