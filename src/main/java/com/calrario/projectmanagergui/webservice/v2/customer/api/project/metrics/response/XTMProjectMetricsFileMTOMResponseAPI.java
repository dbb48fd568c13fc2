/*
 * Extends XTMProjectMetricsFileResponseAPI with the metrics file itself as a DataHandler plus its
 * name, for delivery as an MTOM attachment. The inherited projectDescriptor stays in the base
 * class, so this propOrder names only the two new properties.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlType;

/**
 * XTMProjectMetricsFileMTOMResponseAPI
 */
@XmlType(propOrder = { "fileMTOM", "fileName" })
public class XTMProjectMetricsFileMTOMResponseAPI extends XTMProjectMetricsFileResponseAPI implements Serializable {

	// A DataHandler wraps the file's content and MIME type; JAXB maps it to a binary element that
	// MTOM can send as an attachment.
	private DataHandler			fileMTOM;

	private String				fileName;

	/**
	 * @return the fileMTOM
	 */
	public DataHandler getFileMTOM() {
		return fileMTOM;
	}

	/**
	 * @param fileMTOM
	 *            the fileMTOM to set
	 */
	public void setFileMTOM(DataHandler fileMTOM) {
		this.fileMTOM = fileMTOM;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints only this class's fields; the inherited projectDescriptor is not included.
		return "XTMProjectMetricsFileMTOMResponseAPI [fileMTOM=" + fileMTOM + ", fileName=" + fileName + "]";
	}
}
