/*
 * Transfer class of the NLP web service, as its WSDL defines it; JAXB binds it by its fields.
 */
package com.calrario.nlpservice.webservice.api.response.convert;

import com.calrario.nlpservice.webservice.api.common.NLPGeneralResponse;
import java.util.Map;
import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPConvertResponse extends NLPGeneralResponse {

	private Map<String,DataHandler> additionalFiles;

	public Map<String,DataHandler> getAdditionalFiles() {
		return additionalFiles;
	}

	public void setAdditionalFiles(Map<String,DataHandler> additionalFiles) {
		this.additionalFiles = additionalFiles;
	}
}
