/*
 * Holds a parsed Sage Pay reply, with its status, transaction id and security key, on top of the
 * common payment response. It maps the provider's status onto the application's payment status.
 */
package com.calrario.xtmcommon.payments.services.sagepay.common;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.tos.PaymentBaseResponse;
import com.calrario.xtmcommon.payments.services.sagepay.provider.common.SagePayProviderResponseStatusEnum;

public class SagePayBaseResponse extends PaymentBaseResponse {

	public static final String STATUS = "Status";
	public static final String STATUS_DETAIL = "StatusDetail";
	public static final String VPST_ID = "VPSTxId";
	public static final String SECURITY_KEY = "SecurityKey";

	private SagePayProviderResponseStatusEnum status;
	private String vpstId;
	private String securityKey;

	/**
	 * Returns null when no status was set; otherwise the mapping in
	 * SagePayProviderResponseStatusEnum decides the status, such as OK giving ACCEPTED.
	 */
	@Override
	public PaymentBase.PaymentStatus getPaymentStatus() {
		return status == null ? null : status.getPaymentStatus();
	}

	public SagePayProviderResponseStatusEnum getStatus() {
		return status;
	}

	public void setStatus(SagePayProviderResponseStatusEnum status) {
		this.status = status;
	}

	public String getVpstId() {
		return vpstId;
	}

	public void setVpstId(String vpstId) {
		this.vpstId = vpstId;
	}

	public String getSecurityKey() {
		return securityKey;
	}

	public void setSecurityKey(String securityKey) {
		this.securityKey = securityKey;
	}

	@Override
	public String toString() {
		return "SagePayBaseResponse [status=" + status + ", vpstId=" + vpstId
				+ ", securityKey=" + securityKey + "]";
	}
}
