/*
 * A customer whose concordance the user may search: its id and name.
 */
package com.calrario.webapps.preparators.projectmanager.concordance;

import java.io.Serializable;

public class CustomerTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
