/*
 * Checked exception carrying a message, a wrapped cause, or both; any caller must catch it or
 * declare it in throws.
 */
package com.calrario.xtmcommon.payments.exceptions;

public class PaymentManagerException extends Exception {

	private static final long	serialVersionUID	= -8106597656139705983L;

	public PaymentManagerException(String msg) {
		super(msg);
	}

	public PaymentManagerException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public PaymentManagerException(Throwable cause) {
		super(cause);
	}

}
