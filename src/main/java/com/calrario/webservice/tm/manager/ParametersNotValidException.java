/*
 * Fault of the TM manager service when the parameters of a call are not valid.
 */
package com.calrario.webservice.tm.manager;

import javax.xml.ws.WebFault;

@WebFault(name = "ParametersNotValidException")
public class ParametersNotValidException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParametersNotValidException(String message) {
		super(message);
	}
}
