/*
 * Turns PayPal callback parameters into a PayPalNotification, translating the provider's response
 * status into a payment status and a readable description. All methods are static and keep no
 * state besides the logger. Validation only checks for the payer id and the token.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter;

import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalProviderResponseStatusEnum;

import java.util.Map;

public class PayPalNotificationConverter
{
    private static XTMLogger logger = new XTMLogger(PayPalNotificationConverter.class);

    /**
     * Copies "PayerID", "token" and "id" into a new notification, then logs and throws if it is
     * not valid, so a returned notification always has a payer id and a token.
     */
    public static PayPalNotification convert(Map<String, String> parameters) throws PaymentServiceIntegrationException
    {
        PayPalNotification notification = new PayPalNotification();

        notification.setPayerId(parameters.get("PayerID"));
        notification.setToken(parameters.get("token"));
        notification.setOrderId(parameters.get("id"));

        if (!isValid(notification))
        {
            String message = "SagePay Response is not valid: " + notification.toString();
            logger.error(message);
            throw new PaymentServiceIntegrationException(message);
        }
        return notification;
    }

    public static boolean isValid(PayPalNotification notification)
    {
        boolean valid = true;

        // The order id is not checked, so a callback without "id" still passes.
        valid &= (notification.getPayerId() != null && notification.getToken() != null);

        return valid;
    }

    /**
     * The cancel flag wins over the status. For example, isCancelled true with a null status
     * returns CANCELLED without reading the status.
     */
    public static PaymentBase.PaymentStatus convertStatus(PayPalProviderResponseStatusEnum status, boolean isCancelled)
    {
        PaymentBase.PaymentStatus paymentStatus = null;

        if (isCancelled)
        {
            paymentStatus = PaymentBase.PaymentStatus.CANCELLED;
        }
        else
        {
            // The status must be non-null here, because a switch on null throws
            // NullPointerException.
            switch (status)
            {
                case SUCCESS:
                    paymentStatus = PaymentBase.PaymentStatus.ACCEPTED;
                    break;
                // A success with a warning is treated like a failure and maps to EXCEPTION.
                case SUCCESS_WITH_WARNING:
                case FAILURE:
                case FAILURE_WITH_WARNING:
                    paymentStatus = PaymentBase.PaymentStatus.EXCEPTION;
                    break;
                // Any other value is only logged, and the method returns null.
                default:
                    logger.error("Different status as expected:" + status);
            }
        }

        return paymentStatus;
    }

    public static String convertStatusDescription(PayPalNotification notification)
    {
        // A cancelled notification with detail "x" gives "Cancelled - x". The cancelled branch
        // never calls getStatus(), so a cancelled notification without a status is fine here.
        String description = (notification.isCancelled() ? "Cancelled" : notification.getStatus().toString())
                + (notification.getStatusDetail() == null ? "" : " - " + notification.getStatusDetail());
        return description;
    }

}
