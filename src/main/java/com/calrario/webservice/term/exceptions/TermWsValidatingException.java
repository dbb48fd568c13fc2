/*
 * Fault of the terminology web service.
 */
package com.calrario.webservice.term.exceptions;

import javax.xml.ws.WebFault;

/**
 * Checked exception carrying only a message; its WebFault name is the element name of the
 * validating fault.
 */
@WebFault(name = "TermWsValidatingException")
public class TermWsValidatingException extends Exception {

	private static final long serialVersionUID = 1L;

	public TermWsValidatingException(String message) {
		super(message);
	}
}
