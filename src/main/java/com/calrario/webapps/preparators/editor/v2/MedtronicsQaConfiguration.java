/*
 * The Medtronics QA service of a client, as ClientPropertiesHelper.getMedtronicsQaConfiguration
 * reads it: the user name and the link.
 */
package com.calrario.webapps.preparators.editor.v2;

import java.io.Serializable;

public class MedtronicsQaConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String link;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
