/*
 * Wraps one XTMProjectMetricsFileMTOMResponseAPI as the result of an MTOM metrics download, so the
 * file data, its name and the project descriptor sit under a single projectMetrics element.
 * propOrder lists only that element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadProjectMetricsMTOMResponseAPI
 */
@XmlType(propOrder = { "projectMetrics" })
public class XTMDownloadProjectMetricsMTOMResponseAPI implements Serializable {

	// Holds a single file result, not a list; it stays null until set.
	private XTMProjectMetricsFileMTOMResponseAPI	projectMetrics;

	/**
	 * @return the projectMetrics
	 */
	public XTMProjectMetricsFileMTOMResponseAPI getProjectMetrics() {
		return projectMetrics;
	}

	/**
	 * @param projectMetrics
	 *            the projectMetrics to set
	 */
	public void setProjectMetrics(XTMProjectMetricsFileMTOMResponseAPI projectMetrics) {
		this.projectMetrics = projectMetrics;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMDownloadProjectMetricsMTOMResponseAPI [projectMetrics=" + projectMetrics + "]";
	}
}
