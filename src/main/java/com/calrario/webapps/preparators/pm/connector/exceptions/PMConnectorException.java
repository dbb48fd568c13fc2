/*
 * Checked exception for connector failures; its constructors pass a message, a cause or both
 * straight to Exception.
 */
package com.calrario.webapps.preparators.pm.connector.exceptions;

public class PMConnectorException extends Exception {

	/**
	 * generated
	 */
	private static final long serialVersionUID = 3632454022938059658L;

	public PMConnectorException(String msg) {
		super(msg);
	}
	
	public PMConnectorException(String msg, Throwable cause){
		super(msg,cause);
	}
	
	public PMConnectorException(Throwable cause){
		super(cause);
	}

}
