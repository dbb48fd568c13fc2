/*
 * Fault of the TM manager service; the fault info is the service's text about the failure.
 */
package com.calrario.webservice.tm.manager;

import javax.xml.ws.WebFault;

@WebFault(name = "ManagerException")
public class ManagerException extends Exception {

	private static final long serialVersionUID = 1L;

	private String faultInfo;

	public String getFaultInfo() {
		return faultInfo;
	}

	public ManagerException(String message) {
		super(message);
	}

	public ManagerException(String message, String faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}
}
