/*
 * Checked exception with message, cause and message-plus-cause constructors, adding no state of
 * its own.
 */
package com.calrario.xtmcommon.payments.exceptions;

public class PaymentProviderComputingException extends Exception {
	
	private static final long	serialVersionUID	= -8106597656139705983L;

	public PaymentProviderComputingException(String msg) {
		super(msg);
	}

	public PaymentProviderComputingException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * With only a cause, Throwable makes the message the cause's toString, or null when the cause
	 * is null.
	 */
	public PaymentProviderComputingException(Throwable cause) {
		super(cause);
	}

}
