/*
 * Carries the single option for a metrics download sent inline as an MTOM attachment: which
 * METRICS_FILE_TYPE to produce. JAXB binds it through the public getter and setter, and propOrder
 * makes metricsFileType the only element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics;

import com.calrario.projectmanagergui.webservice.client.api.project.metrics.METRICS_FILE_TYPE;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMDownloadProjectMetricsMTOMOptionsAPI
 */
@XmlType(propOrder = { "metricsFileType" })
public class XTMDownloadProjectMetricsMTOMOptionsAPI implements Serializable {

	// Null until set; the class supplies no default and does not check the value.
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
		return "XTMDownloadProjectMetricsMTOMOptionsAPI [metricsFileType=" + metricsFileType + "]";
	}
}
