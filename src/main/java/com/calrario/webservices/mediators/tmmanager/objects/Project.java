/*
 * A project of the memory documents, offered as a filter: its name and the value that the filter
 * uses and ProjectsComparator sorts on.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import java.io.Serializable;

public class Project implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;

	public Project(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
