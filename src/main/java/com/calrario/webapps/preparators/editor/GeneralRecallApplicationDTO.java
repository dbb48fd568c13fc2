/*
 * The session of the calling application, handed to another application that recalls it.
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

public class GeneralRecallApplicationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
