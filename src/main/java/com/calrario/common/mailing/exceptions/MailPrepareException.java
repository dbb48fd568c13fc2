/*
 * Checked exception that only hands its message and/or cause to Exception and adds nothing of its
 * own.
 */
package com.calrario.common.mailing.exceptions;

public class MailPrepareException extends Exception {

	private static final long serialVersionUID = -7355371209930165920L;

	public MailPrepareException(String message, Throwable cause) {
		super(message, cause);
	}

	public MailPrepareException(Throwable cause) {
		super(cause);
	}

	public MailPrepareException(String message) {
		super(message);
	}

}
