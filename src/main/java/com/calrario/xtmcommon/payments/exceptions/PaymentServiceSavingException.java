/*
 * Checked exception that only passes a message and an optional cause up to Exception; it adds no
 * state.
 */
package com.calrario.xtmcommon.payments.exceptions;

public class PaymentServiceSavingException extends Exception {
	
	private static final long	serialVersionUID	= -8106597656139705983L;

	public PaymentServiceSavingException(String msg) {
		super(msg);
	}

	public PaymentServiceSavingException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public PaymentServiceSavingException(Throwable cause) {
		super(cause);
	}
}
