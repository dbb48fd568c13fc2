/*
 * Checked javax.naming AuthenticationException subtype, built with or without a detail message.
 */
package com.calrario.common.exception;

import javax.naming.AuthenticationException;

public class APIAuthenticationException extends AuthenticationException {
	public APIAuthenticationException(String message) {
		super(message);
	}
	public APIAuthenticationException() {
		super();
	}
}
