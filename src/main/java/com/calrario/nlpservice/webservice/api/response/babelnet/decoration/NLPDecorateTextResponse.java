/*
 * Transfer class of the NLP web service, as its WSDL defines it; JAXB binds it by its fields.
 */
package com.calrario.nlpservice.webservice.api.response.babelnet.decoration;

import com.calrario.nlpservice.webservice.api.common.NLPGeneralResponse;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPDecorateTextResponse extends NLPGeneralResponse {
}
