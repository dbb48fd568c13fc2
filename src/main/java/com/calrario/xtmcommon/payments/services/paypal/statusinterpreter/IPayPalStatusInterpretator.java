/*
 * Defines how a PayPal status handler for one kind of transaction is driven. The caller
 * initializes it with the payment, its item and the callback parameters. It then reads the status,
 * the description and the authorization number. Finally it builds the interpreter result through
 * one of the two finalize methods.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter;

import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

import java.util.Map;

public interface IPayPalStatusInterpretator
{

    /**
     * Must run before the getters and finalize methods, because those read the state that
     * initialization stores.
     */
    void initialize(PaymentBase paymentBase, PaymentItemBase paymentItem, Map<String, String> parameters, Object paymentAdditionalParameters) throws PaymentServiceIntegrationException,
            PaymentServiceCorruptedDataException;

    PaymentBase.PaymentStatus getStatus();

    String getStatusDescription();

    String getTransactionAuthNo();

    /**
     * Lets the handler ask the caller to apply the application update even when the status has not
     * changed.
     */
    boolean shouldUpdateAnyway();

    PaymentStatusInterpreterResult finalizeWithSuccess(PaymentApplicationUpdaterResult applicationUpdaterResult);

    PaymentStatusInterpreterResult finalizeWithError(PaymentApplicationUpdaterResult applicationUpdaterResult, String description);

}
