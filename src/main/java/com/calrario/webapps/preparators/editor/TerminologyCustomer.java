/*
 * A customer whose terminology the editor may use: its id and name.
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

public class TerminologyCustomer implements Serializable {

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
