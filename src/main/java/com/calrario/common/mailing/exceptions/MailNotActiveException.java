/*
 * Checked exception that only passes a message, a cause or both straight to Exception, adding no
 * state or behaviour.
 */
package com.calrario.common.mailing.exceptions;

public class MailNotActiveException extends Exception {

	private static final long serialVersionUID = -8207213103294806001L;

	public MailNotActiveException(String message, Throwable cause) {
		super(message, cause);
	}

	public MailNotActiveException(Throwable cause) {
		super(cause);
	}

	public MailNotActiveException(String message) {
		super(message);
	}

}
