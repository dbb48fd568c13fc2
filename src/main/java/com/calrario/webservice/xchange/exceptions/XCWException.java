/*
 * Failure of a call to the XChange service, or of the service itself.
 */
package com.calrario.webservice.xchange.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "XCWException")
public class XCWException extends Exception {

	private static final long serialVersionUID = 1L;

	public XCWException(String message) {
		super(message);
	}

	public XCWException(String message, Throwable cause) {
		super(message, cause);
	}
}
