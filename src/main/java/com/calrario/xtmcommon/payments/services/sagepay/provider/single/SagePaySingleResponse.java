/*
 * SagePay reply to a single payment registration; besides the base fields it carries the URL the
 * payer is sent to.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.single;

import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

public class SagePaySingleResponse extends SagePayBaseResponse {

	private String nextURL;

	public String getNextURL() {
		return nextURL;
	}

	public void setNextURL(String nextURL) {
		this.nextURL = nextURL;
	}
}
