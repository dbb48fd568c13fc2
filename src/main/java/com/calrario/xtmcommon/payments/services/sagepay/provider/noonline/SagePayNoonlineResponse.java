/*
 * Response for NO_ONLINE transactions that drops three of the base class's fields: the security
 * key, status detail and VPS transaction id getters return null, and their setters discard the
 * value, so only the other inherited fields, such as the status, are kept.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.noonline;

import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

public class SagePayNoonlineResponse extends SagePayBaseResponse {

	@Override
	@Deprecated
	public String getSecurityKey() {
		return null;
	}

	@Override
	@Deprecated
	public void setSecurityKey(String securityKey) {
	}

	@Override
	@Deprecated
	public String getStatusDetail() {
		return null;
	}

	@Override
	@Deprecated
	public void setStatusDetail(String statusDetail) {
	}

	@Override
	@Deprecated
	public String getVpstId() {
		return null;
	}

	@Override
	@Deprecated
	public void setVpstId(String vpstId) {
	}
}
