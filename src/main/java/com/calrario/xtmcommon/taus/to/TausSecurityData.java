/*
 * Plain mutable holder for the four values that TausTemplate sends as headers on each request;
 * TausConnectorConfiguration fills it.
 */
package com.calrario.xtmcommon.taus.to;

/**
 * This object holds data which needs to be sent to every TAUS request.
 *
 */
public class TausSecurityData {

	private String apiKey;
	private String sessionId;
	private String projectKey;
	private String pmUserEmail;

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getProjectKey() {
		return projectKey;
	}

	public void setProjectKey(String projectKey) {
		this.projectKey = projectKey;
	}

	public String getPmUserEmail() {
		return pmUserEmail;
	}

	public void setPmUserEmail(String pmUserEmail) {
		this.pmUserEmail = pmUserEmail;
	}

	/**
	 * Prints all four fields, with unset ones shown as "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausSecurityData [apiKey=");
		builder.append(apiKey);
		builder.append(", sessionId=");
		builder.append(sessionId);
		builder.append(", projectKey=");
		builder.append(projectKey);
		builder.append(", pmUserEmail=");
		builder.append(pmUserEmail);
		builder.append("]");
		return builder.toString();
	}

}
