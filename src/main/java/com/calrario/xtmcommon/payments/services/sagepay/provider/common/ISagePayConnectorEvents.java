/*
 * Callbacks that SagePayConnectorManager.connect invokes in a fixed order to run one exchange with
 * Sage Pay.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider.common;

import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.services.sagepay.common.SagePayBaseResponse;

import java.io.InputStream;

import org.apache.commons.httpclient.methods.PostMethod;

public interface ISagePayConnectorEvents {
	/**
	 * Called first. It must return a ready POST request; the manager only adds the content type
	 * before sending it.
	 */
	PostMethod obtainParameters(String orderID, String orderType, double price, IPaymentServiceProvider.PaymentCurrency currency);
	SagePayBaseResponse convert(InputStream responseStream) throws PaymentServiceIntegrationException;
	/**
	 * Read after convert, so an implementation can decide acceptance from the response it just
	 * parsed.
	 */
	boolean isAccepted();
	/**
	 * Runs only when isAccepted returned true, and gets the saver that was passed to connect.
	 */
	void doIfAccepted(IPaymentServiceDetailsSaver paymentServiceDetailsSaver) throws PaymentServiceSavingException;
}
