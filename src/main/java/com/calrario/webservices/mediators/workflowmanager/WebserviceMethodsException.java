/*
 * Checked exception that wraps either a cause or a plain message string.
 */
package com.calrario.webservices.mediators.workflowmanager;

public class WebserviceMethodsException extends Exception {

	public WebserviceMethodsException(Throwable e) {
		super(e);
	}

	public WebserviceMethodsException(String string) {
		super(string);
	}

}
