/*
 * Transfer class of the NLP web service, as its WSDL defines it; JAXB binds it by its fields.
 */
package com.calrario.nlpservice.webservice.api.response.align;

import com.calrario.nlpservice.webservice.api.common.NLPGeneralResponse;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPAlignResponse extends NLPGeneralResponse {
}
