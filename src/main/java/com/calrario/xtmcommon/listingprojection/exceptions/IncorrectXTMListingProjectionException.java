/*
 * Checked exception that only hands a message, a cause or both to Exception; every make method of
 * the projection compiler declares it.
 */
package com.calrario.xtmcommon.listingprojection.exceptions;

public class IncorrectXTMListingProjectionException extends Exception {
	private static final long serialVersionUID = 4118692900204365351L;

	public IncorrectXTMListingProjectionException(String msg) {
		super(msg);
	}

	public IncorrectXTMListingProjectionException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public IncorrectXTMListingProjectionException(Throwable cause) {
		super(cause);
	}

}
