/*
 * Checked exception that callers must catch or declare; it can wrap an optional cause.
 */
package com.calrario.xtmcommon.payments.exceptions;

public class PaymentServiceCorruptedDataException extends Exception {
	
	private static final long	serialVersionUID	= -8106597656139705983L;

	public PaymentServiceCorruptedDataException(String msg) {
		super(msg);
	}

	/**
	 * Keeps both, so getCause returns the cause and printed stack traces show it after "Caused
	 * by".
	 */
	public PaymentServiceCorruptedDataException(String msg,
												Throwable cause) {
		super(msg, cause);
	}

	public PaymentServiceCorruptedDataException(Throwable cause) {
		super(cause);
	}

}
