/*
 * Transfer class of the TM manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.tm.manager.apiTO;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class AlignTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
