/*
 * Transfer class of the terminology web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.term.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TermDeleteAllTermsAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customer;

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public TermDeleteAllTermsAPI() {
	}

	public TermDeleteAllTermsAPI(String customer) {
		this.customer = customer;
	}
}
