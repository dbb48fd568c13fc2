/*
 * Bean that holds one IReqAuthorizerSimpleManager for payment code. It stays null until
 * setiReqAuthorizerSimpleManager is called, and the getter does no check.
 */
package com.calrario.xtmcommon.payments.tos;

import com.calrario.xtmcommon.services.IReqAuthorizerSimpleManager;

public class PaymentServiceTools {
	private IReqAuthorizerSimpleManager iReqAuthorizerSimpleManager;

	public IReqAuthorizerSimpleManager getiReqAuthorizerSimpleManager() {
		return iReqAuthorizerSimpleManager;
	}

	public void setiReqAuthorizerSimpleManager(
			final IReqAuthorizerSimpleManager iReqAuthorizerSimpleManager) {
		this.iReqAuthorizerSimpleManager = iReqAuthorizerSimpleManager;
	}
}
