/*
 * Failure of a call to the statistics service, or of the service itself.
 */
package com.calrario.statistics.webservice;

import javax.xml.ws.WebFault;

@WebFault(name = "StatisticsWebserviceException")
public class StatisticsWebserviceException extends Exception {

	private static final long serialVersionUID = 1L;

	public StatisticsWebserviceException(String message) {
		super(message);
	}

	public StatisticsWebserviceException(String message, Throwable cause) {
		super(message, cause);
	}
}
