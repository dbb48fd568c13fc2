/*
 * Serializable holder of a payment id, a payment item id and an updater result, with toString
 * printing all three.
 */
package com.calrario.xtmcommon.payments.tos;

import java.io.Serializable;

public class PaymentRedirectIdentificator implements Serializable {
	private static final long	serialVersionUID	= 458372500387560163L;
	/**
	 * Boxed Long, so an unset id stays null and toString prints it as null.
	 */
	private Long				paymentId;
	private Long				paymentItemId;
	/**
	 * Serialized with the rest of the object, so a non-null value must itself be serializable, or
	 * writing fails with NotSerializableException.
	 */
	private PaymentApplicationUpdaterResult updaterResult;

	public Long getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(final Long paymentId) {
		this.paymentId = paymentId;
	}

	public Long getPaymentItemId() {
		return paymentItemId;
	}

	public void setPaymentItemId(final Long paymentItemId) {
		this.paymentItemId = paymentItemId;
	}

	public PaymentApplicationUpdaterResult getUpdaterResult() {
		return updaterResult;
	}

	public void setUpdaterResult(PaymentApplicationUpdaterResult updaterResult) {
		this.updaterResult = updaterResult;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PaymentRedirectIdentificator [paymentId=")
				.append(paymentId).append(", paymentItemId=")
				.append(paymentItemId).append(", updaterResult=")
				.append(updaterResult).append("]");
		return builder.toString();
	}
}
