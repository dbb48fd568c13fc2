/*
 * Checked exception carrying only a message, with no cause.
 */
package com.calrario.webservices.mediators.xchange;

public class XchangeUrlNotFoundException extends Exception {

	public XchangeUrlNotFoundException(String message) {
		super(message);
	}
}
