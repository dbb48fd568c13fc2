/*
 * Checked exception, carrying only a message, for a PMXchange service URL that cannot be resolved.
 */
package com.calrario.webservices.mediators.pmxchange;

/**
 * This exception is thrown when PMXchange service url doesn't resolved.
 * 
 */
public class PMXchangeServiceUrlNotFoundException extends Exception {

	public PMXchangeServiceUrlNotFoundException(String message) {
		super( message );
	}

}
