/*
 * Runs one HTTP exchange with Sage Pay, with an ISagePayConnectorEvents implementation supplying
 * the request, parsing the reply and saving the outcome. The order is: build request, send,
 * convert body, check acceptance, then save. The connection is released in every case.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.common;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

import java.io.InputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;

public class SagePayConnectorManager {
	private static XTMLogger logger = new XTMLogger(SagePayConnectorManager.class);
	
	public static void connect(ISagePayConnectorEvents events, String orderID, String orderType, double price, IPaymentServiceProvider.PaymentCurrency currency,
			IPaymentServiceDetailsSaver paymentServiceDetailsSaver) throws PaymentServiceIntegrationException, PaymentProviderComputingException {
		PostMethod method = null;
		try {
			HttpClient httpClient = new HttpClient();
	        method = events.obtainParameters(orderID, orderType, price, currency);
	        // Overwrites any Content-Type set by obtainParameters, so the form body is always sent
	        // as UTF-8 url-encoded.
	        method.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
	        int status = httpClient.executeMethod(method);
	        // Only -1 stops the flow here; for any other status, the body is passed to convert.
	        if (status == -1) {
				String message = "Problems when connecting to the SagePay service";
				logger.error(message);
				throw new PaymentProviderComputingException(message);
	        }
	 
	        InputStream responseAsStream = method.getResponseBodyAsStream();
	        SagePayBaseResponse sagePayResponse = events.convert(responseAsStream);
	        // A rejected reply throws with the status detail that the response inherits from
	        // PaymentBaseResponse as its message.
	        if (!events.isAccepted()) {
				String message = sagePayResponse.getStatusDetail();
				logger.error(message);
				throw new PaymentProviderComputingException(message);
	        }
	        events.doIfAccepted(paymentServiceDetailsSaver);
	    } catch (PaymentServiceIntegrationException e) {
	    	throw e;
	    } catch (Exception e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new PaymentProviderComputingException(e);
	    } finally {
	    	// The method stays null if obtainParameters threw, so there is nothing to release in
	    	// that case.
	    	if (method != null) {
	    		method.releaseConnection();
	    	}
	    }
	}
}
