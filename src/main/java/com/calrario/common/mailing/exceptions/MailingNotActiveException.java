/*
 * Checked exception that only passes a message, a cause or both straight to Exception, adding no
 * state or behaviour.
 */
package com.calrario.common.mailing.exceptions;

public class MailingNotActiveException extends Exception {

	private static final long serialVersionUID = -8207213103294806001L;

	public MailingNotActiveException(String message, Throwable cause) {
		super(message, cause);
	}

	public MailingNotActiveException(Throwable cause) {
		super(cause);
	}

	public MailingNotActiveException(String message) {
		super(message);
	}

}
