/*
 * Callbacks that PayPalConnectorManager.connect drives in a fixed order. obtainParameters builds
 * the POST request, convert parses the response body, isAccepted reports the outcome, and
 * doIfAccepted runs only after acceptance to persist details. Because isAccepted takes no
 * arguments, its answer comes from state the implementation keeps after convert.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.common;

import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.services.paypal.common.PayPalBaseResponse;

import java.io.InputStream;

import org.apache.commons.httpclient.methods.PostMethod;

/**
 * IPayPalConnectorEvents is an interface for connecting the PayPal.
 */
public interface IPayPalConnectorEvents {
    /* ADDITIONAL TRANSACTION ACTIONS */

    PostMethod obtainParameters(String orderId, String description, double price, IPaymentServiceProvider.PaymentCurrency currency);

    /**
     * Must read the stream before returning, since connect releases the connection right after the
     * call sequence ends.
     */
    PayPalBaseResponse convert(InputStream sagePayStream) throws PaymentServiceIntegrationException;

    boolean isAccepted();

    void doIfAccepted(IPaymentServiceDetailsSaver paymentServiceDetailsSaver) throws PaymentServiceSavingException;
}
