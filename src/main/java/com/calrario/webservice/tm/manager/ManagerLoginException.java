/*
 * Fault of the TM manager service when the login is refused.
 */
package com.calrario.webservice.tm.manager;

import javax.xml.ws.WebFault;

@WebFault(name = "ManagerLoginException")
public class ManagerLoginException extends Exception {

	private static final long serialVersionUID = 1L;

	public ManagerLoginException(String message) {
		super(message);
	}
}
