/*
 * Transfer class of the terminology web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.term.api;

import com.calrario.xtmterm.to.TermDecorationTO;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TermDecorateTextResponseAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private TermDecorationTO decoration;

	public TermDecorationTO getDecoration() {
		return decoration;
	}

	public void setDecoration(TermDecorationTO decoration) {
		this.decoration = decoration;
	}
}
