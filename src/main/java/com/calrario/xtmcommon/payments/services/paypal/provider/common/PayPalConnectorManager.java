/*
 * Runs one PayPal call for a connector. It asks the connector for a prepared POST request, sends
 * it with a new commons-httpclient client, hands the response stream back to the connector for
 * parsing, and on acceptance lets the connector save the payment details. A rejected response
 * becomes a PaymentProviderComputingException carrying the parsed status and status detail.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.common;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.payments.IPaymentServiceDetailsSaver;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;
import com.calrario.xtmcommon.payments.exceptions.PaymentProviderComputingException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.services.paypal.common.PayPalBaseResponse;

import java.io.InputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * PayPalConnectorManager is a manager for connecting with the PayPal.
 */
public class PayPalConnectorManager {
    private static XTMLogger logger = new XTMLogger(PayPalConnectorManager.class);

    public static void connect(IPayPalConnectorEvents connectionEvents, String orderId, String description, double price,
            IPaymentServiceProvider.PaymentCurrency paymentCurrency, IPaymentServiceDetailsSaver paymentServiceDetailsSaver)
            throws PaymentServiceIntegrationException, PaymentProviderComputingException {
        PostMethod postMethod = null;
        try {
            HttpClient httpClient = new HttpClient();

            postMethod = connectionEvents.obtainParameters(orderId, description, price, paymentCurrency);
            // The form-encoded UTF-8 content type is set on whatever request the connector
            // returned, replacing any Content-Type it already had.
            postMethod.setRequestHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

            int statusCode = httpClient.executeMethod(postMethod);

            if (statusCode == -1) {
                String message = "Problems when connecting to the SagePay service";

                logger.error(message);

                throw new PaymentProviderComputingException(message);
            }

            // convert has to read this body now, because the finally block releases the connection
            // afterwards.
            InputStream responseAsStream = postMethod.getResponseBodyAsStream();

            PayPalBaseResponse sagePayResponse = connectionEvents.convert(responseAsStream);

            if (!connectionEvents.isAccepted()) {
                String message = sagePayResponse.getStatus() + "-" + sagePayResponse.getStatusDetail();

                logger.error(message);
                throw new PaymentProviderComputingException(message);
            }

            connectionEvents.doIfAccepted(paymentServiceDetailsSaver);
        } catch (PaymentServiceIntegrationException e) {
            throw e;
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentProviderComputingException(e);
        } finally {
            // Releases the connection on every path. The null check covers a failure before
            // obtainParameters returned a request.
            if (postMethod != null) {
                postMethod.releaseConnection();
            }
        }
    }
}
