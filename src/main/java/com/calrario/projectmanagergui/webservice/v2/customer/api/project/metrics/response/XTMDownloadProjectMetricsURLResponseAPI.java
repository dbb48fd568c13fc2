/*
 * Wraps one XTMProjectMetricsFileURLResponseAPI as the result of a link-based metrics download, so
 * the file URL and project descriptor sit under a single projectMetrics element. propOrder lists
 * only that element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadProjectMetricsURLResponseAPI
 */
@XmlType(propOrder = { "projectMetrics" })
public class XTMDownloadProjectMetricsURLResponseAPI implements Serializable {

	// Holds a single file result, not a list; it stays null until set.
	private XTMProjectMetricsFileURLResponseAPI	projectMetrics;

	/**
	 * @return the projectMetrics
	 */
	public XTMProjectMetricsFileURLResponseAPI getProjectMetrics() {
		return projectMetrics;
	}

	/**
	 * @param projectMetrics
	 *            the projectMetrics to set
	 */
	public void setProjectMetrics(XTMProjectMetricsFileURLResponseAPI projectMetrics) {
		this.projectMetrics = projectMetrics;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMDownloadProjectMetricsURLResponseAPI [projectMetrics=" + projectMetrics + "]";
	}
}
