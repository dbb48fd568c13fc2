/*
 * Builds a PaymentServiceTools for one request and attaches a request-authorizer manager tied to
 * the caller's HTTP session and to the authorizer webservice link read from the registry helpers.
 */
package com.calrario.webappcommon.payments;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;
import com.calrario.xtmcommon.payments.tos.PaymentServiceTools;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.services.IReqAuthorizerSimpleManager;

import javax.servlet.http.HttpServletRequest;

public class PaymentsServletHelper {
	private static XTMLogger logger = new XTMLogger(PaymentsServletHelper.class);

	public static PaymentServiceTools preaprePaymentTools(HttpServletRequest httpRequest) {
		PaymentServiceTools paymentServiceTools = new PaymentServiceTools();
		try {
			String reqAuthorizerURL = BaseXTMRegistryHelpers.getLinksContextHelper().getRequestAuthorizerWebserviceLink();

			IReqAuthorizerSimpleManager reqAuthorizerSimpleManager = new ReqAuthorizerWebserviceMethods(httpRequest.getSession(), reqAuthorizerURL);

			paymentServiceTools.setiReqAuthorizerSimpleManager(reqAuthorizerSimpleManager);
		} catch (ProcessorException e) {
			logger.error(
					"Cannot create ReqAuth so the redirection will be partially done", e);
		}
		return paymentServiceTools;
	}
}
