/*
 * Common part of the NLP service's answers about a process: its status, a description, the time it
 * took and its output file.
 */
package com.calrario.nlpservice.webservice.api.common;

import java.io.Serializable;
import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPGeneralResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private NlpProcessStatusEnum status;
	private String description;
	private Long time;
	private DataHandler outputFile;

	public NlpProcessStatusEnum getStatus() {
		return status;
	}

	public void setStatus(NlpProcessStatusEnum status) {
		this.status = status;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public DataHandler getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(DataHandler outputFile) {
		this.outputFile = outputFile;
	}
}
