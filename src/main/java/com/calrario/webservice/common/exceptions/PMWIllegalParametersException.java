/*
 * Fault of a PM web service when the parameters of a call are not valid.
 */
package com.calrario.webservice.common.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "PMWIllegalParametersException")
public class PMWIllegalParametersException extends Exception {

	private static final long serialVersionUID = 1L;

	public PMWIllegalParametersException(String message) {
		super(message);
	}
}
