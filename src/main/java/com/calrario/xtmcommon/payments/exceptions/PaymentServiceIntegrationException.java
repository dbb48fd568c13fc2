/*
 * Checked exception with the same three constructor forms: message, cause, or both.
 */
package com.calrario.xtmcommon.payments.exceptions;

public class PaymentServiceIntegrationException extends Exception {
	
	private static final long	serialVersionUID	= -8106597656139705983L;

	/**
	 * No cause is recorded here, so getCause returns null unless initCause is called afterwards.
	 */
	public PaymentServiceIntegrationException(String msg) {
		super(msg);
	}

	public PaymentServiceIntegrationException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public PaymentServiceIntegrationException(Throwable cause) {
		super(cause);
	}

}
