/*
 * Extends XTMProjectMetricsFileResponseAPI with a URL from which the metrics file can be fetched,
 * rather than carrying the file in the reply.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import java.io.Serializable;
import java.net.URL;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMProjectMetricsFileURLResponseAPI
 * 
 */
@XmlType(propOrder = { "fileURL" })
public class XTMProjectMetricsFileURLResponseAPI extends XTMProjectMetricsFileResponseAPI implements Serializable {

	// Null until set; the class does not check the address.
	private URL					fileURL;

	/**
	 * @return the fileURL
	 */
	public URL getFileURL() {
		return fileURL;
	}

	/**
	 * @param fileURL
	 *            the fileURL to set
	 */
	public void setFileURL(URL fileURL) {
		this.fileURL = fileURL;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only fileURL, not the inherited projectDescriptor.
		return "XTMProjectMetricsFileURLResponseAPI [fileURL=" + fileURL + "]";
	}
}
