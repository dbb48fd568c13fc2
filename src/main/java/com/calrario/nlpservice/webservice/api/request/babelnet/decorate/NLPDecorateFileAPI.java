/*
 * Transfer class of the NLP web service, as its WSDL defines it; JAXB binds it by its fields.
 */
package com.calrario.nlpservice.webservice.api.request.babelnet.decorate;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPDecorateFileAPI implements Serializable {

	private static final long serialVersionUID = 1L;
}
