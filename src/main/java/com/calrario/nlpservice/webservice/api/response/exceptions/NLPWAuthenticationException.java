/*
 * Fault of the NLP service when the call is not authenticated.
 */
package com.calrario.nlpservice.webservice.api.response.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "NLPWAuthenticationException")
public class NLPWAuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public NLPWAuthenticationException(String message) {
		super(message);
	}
}
