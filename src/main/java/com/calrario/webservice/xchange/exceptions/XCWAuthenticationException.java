/*
 * Fault of the XChange service when the login is refused.
 */
package com.calrario.webservice.xchange.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "XCWAuthenticationException")
public class XCWAuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public XCWAuthenticationException(String message) {
		super(message);
	}
}
