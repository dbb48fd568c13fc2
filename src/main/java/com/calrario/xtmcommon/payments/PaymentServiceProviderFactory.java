/*
 * Maps a payment service name to a fresh provider factory for that gateway; callers pass either
 * the enum directly or a company's configured service name.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.payments.services.paypal.PayPalPaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.services.sagepay.SagePayPaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.services.twyp.TWYPPaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.tos.PaymentServiceCompanyInfo;

public class PaymentServiceProviderFactory {

    public enum PaymentServiceEnum {
        TWYP(), SAGE_PAY(), PAYPAL();
    }

    private static XTMLogger logger = new XTMLogger(
            PaymentServiceProviderFactory.class);

    public static IPaymentServiceProviderFactory getPaymentProvider(
            PaymentServiceCompanyInfo companyInfo) {
        // Delegates using the service enum stored in the company info.
        return getPaymentProvider(companyInfo.getServiceName());
    }

    /**
     * Each call builds a new factory. All three constants have a case, so a non-null value never
     * yields null, while a null value throws NullPointerException at the switch.
     */
    public static IPaymentServiceProviderFactory getPaymentProvider(
            PaymentServiceEnum serviceEnum) {
        IPaymentServiceProviderFactory paymentServiceFactory = null;

        switch (serviceEnum) {
            case TWYP:
                paymentServiceFactory = new TWYPPaymentServiceProviderFactory();
                break;

            case SAGE_PAY:
                paymentServiceFactory = new SagePayPaymentServiceProviderFactory();
                break;

            case PAYPAL:
                paymentServiceFactory = new PayPalPaymentServiceProviderFactory();
                break;
        }
        return paymentServiceFactory;
    }
}
