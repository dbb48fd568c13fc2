/*
 * Holds a parsed REPEAT reply: the status, detail and identifiers inherited from
 * SagePayBaseResponse, plus the authorisation number read under the TxAuthNo key.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.repeat;

import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

public class SagePayRepeatResponse extends SagePayBaseResponse
{

	public static final String						TRANSACTION_ID = "TxAuthNo";								//Response key of the transaction authorisation number.


	private String 									transactionAuthNo;


	public String getTransactionAuthNo ()
	{
		return transactionAuthNo;
	}

	public void setTransactionAuthNo ( String transactionAuthNo )
	{
		this.transactionAuthNo = transactionAuthNo;
	}




}
