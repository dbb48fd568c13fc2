/*
 * Carries the single option for a metrics download returned as a link: which METRICS_FILE_TYPE to
 * produce. It mirrors the MTOM options class field for field, and JAXB reads and writes it through
 * the getter and setter.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics;

import com.calrario.projectmanagergui.webservice.client.api.project.metrics.METRICS_FILE_TYPE;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadProjectMetricsURLOptionsAPI
 */
@XmlType(propOrder = { "metricsFileType" })
public class XTMDownloadProjectMetricsURLOptionsAPI implements Serializable {

	// Null until set; the class neither defaults nor checks the value.
	private METRICS_FILE_TYPE	metricsFileType;

	/**
	 * @return the metricsFileType
	 */
	public METRICS_FILE_TYPE getMetricsFileType() {
		return metricsFileType;
	}

	/**
	 * @param metricsFileType
	 *            the metricsFileType to set
	 */
	public void setMetricsFileType(METRICS_FILE_TYPE metricsFileType) {
		this.metricsFileType = metricsFileType;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMDownloadProjectMetricsURLOptionsAPI [metricsFileType=" + metricsFileType + "]";
	}
}
