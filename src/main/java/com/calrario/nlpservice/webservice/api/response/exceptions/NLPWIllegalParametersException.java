/*
 * Fault of the NLP service when the parameters of a call are not valid.
 */
package com.calrario.nlpservice.webservice.api.response.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "NLPWIllegalParametersException")
public class NLPWIllegalParametersException extends Exception {

	private static final long serialVersionUID = 1L;

	public NLPWIllegalParametersException(String message) {
		super(message);
	}
}
