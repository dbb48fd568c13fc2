/*
 * Transfer class of the PM-XChange web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.pmxchange.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class XchangeCreateContractorLspResponseAPI implements Serializable {

	private static final long serialVersionUID = 1L;
}
