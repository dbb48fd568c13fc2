/*
 * A response for payments that need no provider call: it keeps the base response type, but its
 * security key, status detail and vpst id getters return null and their setters discard the value.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.free;

import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

public class PayPalFreeResponse extends SagePayBaseResponse {

	public PayPalFreeResponse() {
	}

	@Deprecated
	@Override
	public String getSecurityKey() {
		return null;
	}

	@Deprecated
	@Override
	public void setSecurityKey(String securityKey) {
	}

	@Deprecated
	@Override
	public String getStatusDetail() {
		return null;
	}

	@Deprecated
	@Override
	public void setStatusDetail(String statusDetail) {
	}

	@Deprecated
	@Override
	public String getVpstId() {
		return null;
	}

	@Deprecated
	@Override
	public void setVpstId(String vpstId) {
	}

}
