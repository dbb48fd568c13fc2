/*
 * Transfer class of the NLP web service, as its WSDL defines it; JAXB binds it by its fields.
 */
package com.calrario.nlpservice.webservice.api.common;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPProgressAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String client;
	private Long processId;

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public Long getProcessId() {
		return processId;
	}

	public void setProcessId(Long processId) {
		this.processId = processId;
	}
}
