/*
 * Maps the four PayPal response outcomes to the application's payment status. Only SUCCESS becomes
 * ACCEPTED; the three others, including SUCCESS_WITH_WARNING, become EXCEPTION.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.common;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;

/**
 * The enum for the provider response status.
 */
public enum PayPalProviderResponseStatusEnum {
    SUCCESS, SUCCESS_WITH_WARNING, FAILURE, FAILURE_WITH_WARNING;

    private static XTMLogger logger = new XTMLogger(PayPalProviderResponseStatusEnum.class);

    public PaymentBase.PaymentStatus getPaymentStatus() {
        PaymentBase.PaymentStatus paymentStatus = null;

        // Each of the four constants has a case. So the default branch and its log line run only
        // for a constant added without a case here, and the method then returns null.
        switch (this) {
            case SUCCESS:
                paymentStatus = PaymentBase.PaymentStatus.ACCEPTED;
                break;
            case SUCCESS_WITH_WARNING:
                paymentStatus = PaymentBase.PaymentStatus.EXCEPTION;
                break;
            case FAILURE:
                paymentStatus = PaymentBase.PaymentStatus.EXCEPTION;
                break;
            case FAILURE_WITH_WARNING:
                paymentStatus = PaymentBase.PaymentStatus.EXCEPTION;
                break;
            default:
                logger.error("Different status as expected:" + this.toString());
                break;
        }

        return paymentStatus;
    }
}
