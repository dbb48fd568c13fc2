/*
 * Fault of the NLP service when it fails to process a call.
 */
package com.calrario.nlpservice.webservice.api.response.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "NLPWProcessingException")
public class NLPWProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	public NLPWProcessingException(String message) {
		super(message);
	}
}
