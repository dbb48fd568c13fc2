/*
 * Checked javax.naming.AuthenticationException subtype with an optional message; adds no state of
 * its own.
 */
package com.calrario.common.exception;

import javax.naming.AuthenticationException;

public class UIAuthenticationException extends AuthenticationException {

	public UIAuthenticationException() {}
	
	public UIAuthenticationException(String msg) {
		super(msg);
	}

}
