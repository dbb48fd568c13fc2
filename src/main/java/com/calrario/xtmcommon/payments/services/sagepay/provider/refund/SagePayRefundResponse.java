package com.calrario.xtmcommon.payments.services.sagepay.provider.refund;

import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

/***
 * Contract of the refund response from SagePay service
 */
public class SagePayRefundResponse extends SagePayBaseResponse {
	/**
	 * Field name in the SagePay reply that carries the refund authorisation code.
	 */
	public static final String TRANSACTION_ID = "TxAuthNo";
	private String transactionAuthNo;

	/**
	 * A refund reply carries no security key, so the key is always null and writes are ignored.
	 */
	@Override
	@Deprecated
	public String getSecurityKey() {
		return null;
	}

	@Override
	@Deprecated
	public void setSecurityKey(String securityKey) {
	}

	/**
	 * @return the authorisation code returned by SagePay for the refund
	 */
	public String getTransactionAuthNo() {
		return transactionAuthNo;
	}

	public void setTransactionAuthNo(String transactionAuthNo) {
		this.transactionAuthNo = transactionAuthNo;
	}
}
