/*
 * What an application needs to activate a client's licence seat for a session: the session id, the
 * client and the link of the licence activation servlet (unset when no full licence recall may be
 * made).
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

public class LicenseRecallApplicationDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sessionId;
	private String client;
	private String activationLink;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getActivationLink() {
		return activationLink;
	}

	public void setActivationLink(String activationLink) {
		this.activationLink = activationLink;
	}
}
