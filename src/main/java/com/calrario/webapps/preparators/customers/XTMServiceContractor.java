/*
 * One service contractor a user may switch to, identified by its id.
 */
package com.calrario.webapps.preparators.customers;

import java.io.Serializable;

public class XTMServiceContractor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
