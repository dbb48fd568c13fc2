/*
 * Transfer class of the statistics web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.statistics.webservice.model;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class FileDescriptionWithXliff implements Serializable {

	private static final long serialVersionUID = 1L;
}
