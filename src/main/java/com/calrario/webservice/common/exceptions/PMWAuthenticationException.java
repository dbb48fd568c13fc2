/*
 * Fault of a PM web service when the login is refused.
 */
package com.calrario.webservice.common.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "PMWAuthenticationException")
public class PMWAuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public PMWAuthenticationException(String message) {
		super(message);
	}
}
