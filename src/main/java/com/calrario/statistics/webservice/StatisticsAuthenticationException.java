/*
 * Fault of the statistics service when the login is refused.
 */
package com.calrario.statistics.webservice;

import javax.xml.ws.WebFault;

@WebFault(name = "StatisticsAuthenticationException")
public class StatisticsAuthenticationException extends Exception {

	private static final long serialVersionUID = 1L;

	public StatisticsAuthenticationException(String message) {
		super(message);
	}
}
