/*
 * Failure to send an HTTP request or to read its reply, as raised by HttpConnectorRequestTemplate.
 */
package com.calrario.xtmcommon.taus;

public class HttpConnectorException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpConnectorException(String message, Throwable cause) {
		super(message, cause);
	}
}
