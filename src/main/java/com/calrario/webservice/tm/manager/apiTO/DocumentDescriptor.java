/*
 * Transfer class of the TM manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.tm.manager.apiTO;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentDescriptor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String targetLanguage;
	private List<String> documentIds;

	public String getTargetLanguage() {
		return targetLanguage;
	}

	public void setTargetLanguage(String targetLanguage) {
		this.targetLanguage = targetLanguage;
	}

	public List<String> getDocumentIds() {
		return documentIds;
	}

	public void setDocumentIds(List<String> documentIds) {
		this.documentIds = documentIds;
	}
}
