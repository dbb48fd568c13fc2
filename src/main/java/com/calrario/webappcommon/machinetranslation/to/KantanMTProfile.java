/*
 * One KantanMT profile (engine) listed by the profiles query: its id and name.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class KantanMTProfile {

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
