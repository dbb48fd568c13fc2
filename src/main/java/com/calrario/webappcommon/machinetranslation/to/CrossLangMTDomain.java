/*
 * One CrossLang MT engine (domain) that the engines listing returns: its id and name.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class CrossLangMTDomain {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
