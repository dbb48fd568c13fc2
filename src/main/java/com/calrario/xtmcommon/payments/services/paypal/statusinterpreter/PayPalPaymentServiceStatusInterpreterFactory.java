/*
 * Chooses the status handler for a payment's transaction type. SINGLE gets a new single-payment
 * handler built with the given settings, and every other type gets null. A new instance is created
 * on each call, with no caching.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.services.common.statusinterpreter.PaymentInterpreterSettingsTO;
import com.calrario.xtmcommon.payments.services.paypal.statusinterpreter.single.PayPalPaymentServiceSingleStatusInterpreter;

public class PayPalPaymentServiceStatusInterpreterFactory
{
    public static IPayPalStatusInterpretator getStatusInterpretator(
            PaymentBase.PaymentTransactionType transactionType, PaymentInterpreterSettingsTO sagePaySettingsTO)
    {
        IPayPalStatusInterpretator statusInterpretator = null;

        // A null transaction type throws NullPointerException here.
        switch (transactionType)
        {
            case SINGLE:
                statusInterpretator = new PayPalPaymentServiceSingleStatusInterpreter(sagePaySettingsTO);
                break;
            default:
                break;
        }

        return statusInterpretator;
    }
}
