/*
 * PayPal name-value reply: its ACK status, correlation id and token.
 */
package com.calrario.xtmcommon.payments.services.paypal.common;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.tos.PaymentBaseResponse;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalProviderResponseStatusEnum;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok adds accessors for the three PayPal fields, while statusDetail keeps the accessors of the
 * base class.
 */
@Getter
@Setter
public class PayPalBaseResponse extends PaymentBaseResponse {

	private PayPalProviderResponseStatusEnum status;

	private String correlation;

	private String token;

	@Override
	public PaymentBase.PaymentStatus getPaymentStatus() {
		// A reply with no status maps to no payment status instead of throwing; otherwise the
		// enum's own mapping decides.
		return status == null ? null : status.getPaymentStatus();
	}

	@Override
	public String toString() {
		// statusDetail is private in the base class, so it is read through its getter.
		return "PayPalBaseResponse [status=" + status + ", correlation=" + correlation + ", token=" + token
				+ ", statusDetail=" + getStatusDetail() + "]";
	}
}
