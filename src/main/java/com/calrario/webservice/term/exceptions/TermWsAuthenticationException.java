/*
 * Fault of the terminology web service.
 */
package com.calrario.webservice.term.exceptions;

import javax.xml.ws.WebFault;

/**
 * Checked exception carrying only a message; its WebFault name marks it as the service's
 * authentication fault.
 */
@WebFault(name = "TermWsAuthenticationException")
public class TermWsAuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public TermWsAuthenticationException(String message) {
		super(message);
	}
}
