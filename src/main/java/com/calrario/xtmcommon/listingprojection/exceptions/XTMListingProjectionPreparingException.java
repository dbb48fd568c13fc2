/*
 * Checked exception that only hands a message, a cause or both to Exception; the database provider
 * wraps every failure it catches in it.
 */
package com.calrario.xtmcommon.listingprojection.exceptions;

public class XTMListingProjectionPreparingException extends Exception {
	private static final long serialVersionUID = 4118692900204365351L;

	public XTMListingProjectionPreparingException(String msg) {
		super(msg);
	}

	public XTMListingProjectionPreparingException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public XTMListingProjectionPreparingException(Throwable cause) {
		super(cause);
	}

}
