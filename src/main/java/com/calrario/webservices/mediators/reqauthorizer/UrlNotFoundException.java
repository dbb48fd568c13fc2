/*
 * Checked exception thrown when the request-authorizer service URL cannot be found in the session.
 */
package com.calrario.webservices.mediators.reqauthorizer;

public class UrlNotFoundException extends Exception {

	private static final long serialVersionUID = -835218485977014610L;


	public UrlNotFoundException(String msg) {
		super( msg );
	}


	public UrlNotFoundException(Throwable err) {
		super( err );
	}
}
