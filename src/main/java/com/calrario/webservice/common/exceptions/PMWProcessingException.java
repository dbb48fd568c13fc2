/*
 * Fault of a PM web service when it fails to process a call.
 */
package com.calrario.webservice.common.exceptions;

import javax.xml.ws.WebFault;

@WebFault(name = "PMWProcessingException")
public class PMWProcessingException extends Exception {

	private static final long serialVersionUID = 1L;

	public PMWProcessingException(String message) {
		super(message);
	}
}
