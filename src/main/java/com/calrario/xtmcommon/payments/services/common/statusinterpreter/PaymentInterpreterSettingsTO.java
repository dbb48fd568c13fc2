/*
 * Settings a status interpreter needs to finish a payment: the service link and credentials, the
 * request authorizer, and whether the real application link is used.
 */
package com.calrario.xtmcommon.payments.services.common.statusinterpreter;

import com.calrario.xtmcommon.services.IReqAuthorizerSimpleManager;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaymentInterpreterSettingsTO {

	private boolean useRealApplicationLink;

	private IReqAuthorizerSimpleManager reqAuthorizerSimpleManager;

	private String serviceLink;

	private String vendorName;

	private String password;

	private String signature;
}
