/*
 * Transfer class of the TM manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.tm.manager;

import com.calrario.common.db.DBConnectionProps;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Holds the login data that almost every TMManager operation takes: user name, customer, client,
 * database connection properties and an all-customers flag. With field access, JAXB binds the
 * private fields directly, not through the getters and setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TMLoginAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String customer;
	private String client;
	private DBConnectionProps connectionProps;
	/**
	 * This is a primitive, so it is false unless it is set.
	 */
	private boolean allCustomers;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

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

	public boolean isAllCustomers() {
		return allCustomers;
	}

	public void setAllCustomers(boolean allCustomers) {
		this.allCustomers = allCustomers;
	}

	/**
	 * No-argument constructor, which JAXB needs to create the object before it fills the fields.
	 */
	public TMLoginAPI() {
	}

	/**
	 * Sets every field except client, which stays null until setClient is called.
	 */
	public TMLoginAPI(String username, String customer, DBConnectionProps connectionProps, boolean allCustomers) {
		this.username = username;
		this.customer = customer;
		this.connectionProps = connectionProps;
		this.allCustomers = allCustomers;
	}
}
