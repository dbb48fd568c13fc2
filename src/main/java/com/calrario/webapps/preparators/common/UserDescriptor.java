/*
 * A user or customer offered for choice: its id and name.
 */
package com.calrario.webapps.preparators.common;

import java.io.Serializable;

public class UserDescriptor implements Serializable {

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
