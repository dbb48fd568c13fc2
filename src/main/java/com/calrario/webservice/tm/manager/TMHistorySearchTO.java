/*
 * Transfer class of the TM manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.tm.manager;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TMHistorySearchTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean customerNotRequired;

	public boolean isCustomerNotRequired() {
		return customerNotRequired;
	}

	public void setCustomerNotRequired(boolean customerNotRequired) {
		this.customerNotRequired = customerNotRequired;
	}
}
