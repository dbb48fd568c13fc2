/*
 * Base of the replies of all payment services: the status detail text and the payment status the
 * reply maps to.
 */
package com.calrario.xtmcommon.payments.services.common.tos;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;

public abstract class PaymentBaseResponse {

	private String statusDetail;

	public abstract PaymentBase.PaymentStatus getPaymentStatus();

	public String getStatusDetail() {
		return statusDetail;
	}

	public void setStatusDetail(String statusDetail) {
		this.statusDetail = statusDetail;
	}
}
