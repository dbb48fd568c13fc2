/*
 * The account that SaaSKeyLinkConnector asks the SaaS manager to update to a full subscription,
 * sent encrypted as JSON (json-lib reads the getters).
 */
package com.calrario.webapps.preparators.saas;

public class SaaSFullAccountDTO {

	private String client;
	private String registrationId;
	private String username;
	private String encryptedPassword;

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getEncryptedPassword() {
		return encryptedPassword;
	}

	public void setEncryptedPassword(String encryptedPassword) {
		this.encryptedPassword = encryptedPassword;
	}
}
