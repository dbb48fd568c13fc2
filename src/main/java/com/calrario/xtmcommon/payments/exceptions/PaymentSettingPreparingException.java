/*
 * Checked exception built from a message, a cause, or both; it holds nothing beyond what Exception
 * keeps.
 */
package com.calrario.xtmcommon.payments.exceptions;

public class PaymentSettingPreparingException extends Exception{
	
	private static final long	serialVersionUID	= -8106597656139705983L;

	public PaymentSettingPreparingException(String msg) {
		super(msg);
	}

	public PaymentSettingPreparingException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public PaymentSettingPreparingException(Throwable cause) {
		super(cause);
	}
	
}
