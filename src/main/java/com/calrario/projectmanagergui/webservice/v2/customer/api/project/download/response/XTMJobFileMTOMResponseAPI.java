/*
 * Adds the file content, held in a DataHandler as an MTOM attachment, to a job file response. JAXB
 * writes fileMTOM after the inherited XTMJobFileResponseAPI properties.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import java.io.Serializable;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlType;

/**
 * XTMJobFileMTOMResponseAPI: extent file response with the file mtom
 */
@XmlType(propOrder = {
		"fileMTOM" })
public class XTMJobFileMTOMResponseAPI extends XTMJobFileResponseAPI implements Serializable {
	private DataHandler fileMTOM;

	public DataHandler getFileMTOM() {
		return this.fileMTOM;
	}

	public void setFileMTOM(DataHandler fileMTOM) {
		this.fileMTOM = fileMTOM;
	}

	@Override
	public String toString() {
		// Appends the DataHandler's own toString rather than the file bytes, then the parent's
		// text.
		return "XTMJobFileMTOMResponseAPI [fileMTOM=" + this.fileMTOM + ", XTMJobFileResponseAPI=" + super.toString() + "]";
	}

}
