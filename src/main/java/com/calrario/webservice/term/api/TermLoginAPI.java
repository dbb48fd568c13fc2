/*
 * Transfer class of the terminology web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.term.api;

import com.calrario.common.db.DBConnectionProps;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class TermLoginAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String client;
	private DBConnectionProps connectionProps;

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public DBConnectionProps getConnectionProps() {
		return connectionProps;
	}

	public void setConnectionProps(DBConnectionProps connectionProps) {
		this.connectionProps = connectionProps;
	}
}
