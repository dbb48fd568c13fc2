/*
 * Lists the status values of a Sage Pay reply and maps each one onto a PaymentBase.PaymentStatus.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.common;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;

public enum SagePayProviderResponseStatusEnum {
	MALFORMED,
	INVALID,
	ERROR,
	NOTAUTHED,
	OK;
	
	private static XTMLogger logger = new XTMLogger(SagePayProviderResponseStatusEnum.class);
	/**
	 * Maps OK to ACCEPTED, INVALID and ERROR to EXCEPTION, and NOTAUTHED and MALFORMED to
	 * DECLINED.
	 */
	public PaymentBase.PaymentStatus getPaymentStatus() {
		PaymentBase.PaymentStatus paymentStatus = null;
		switch (this) {
		case OK:
			paymentStatus = PaymentBase.PaymentStatus.ACCEPTED;
			break;
		case INVALID:
		case ERROR:
			paymentStatus = PaymentBase.PaymentStatus.EXCEPTION;
			break;
		case NOTAUTHED:
		case MALFORMED:
			paymentStatus = PaymentBase.PaymentStatus.DECLINED;
			break;
		// Each of the five constants has a case, so this branch runs only for a constant without
		// one; it logs and returns null.
		default:
			logger.error("Different status as expected:" + this.toString());
			break;
		}
		return paymentStatus;
	}
}
