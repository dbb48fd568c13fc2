/*
 * Reply of an HTTP request made by HttpConnectorRequestTemplate: the status code, the reason
 * phrase and the body read as text (unset when the reply has no entity).
 */
package com.calrario.xtmcommon.taus;

public class HttpConnectorResponse {

	private final int statusCode;

	private final String statusMessage;

	private String body;

	public HttpConnectorResponse(int statusCode, String statusMessage) {
		this.statusCode = statusCode;
		this.statusMessage = statusMessage;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	@Override
	public String toString() {
		return "HttpConnectorResponse [statusCode=" + statusCode + ", statusMessage=" + statusMessage + ", body=" + body + "]";
	}
}
