/*
 * Authentication part of every call to the NLP service; the client fills no field of it
 * (NLPMangerUtils.prepareAuthAPI).
 */
package com.calrario.nlpservice.webservice.api.common;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class NLPAuthAPI implements Serializable {

	private static final long serialVersionUID = 1L;
}
