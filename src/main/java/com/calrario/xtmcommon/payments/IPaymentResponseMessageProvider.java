package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.tos.PaymentResponseMessage;

import java.util.List;

public interface IPaymentResponseMessageProvider {
    /**
     * Returns the list of messages that will be displayed to the user after
     * the payment process. The messages depend on the payment status, on
     * whether the payment process was successful and on the suffix of the
     * related payment type.
     */
    List<PaymentResponseMessage> getPaymentMessages(PaymentBase.PaymentStatus status,
                                                    boolean paymentSuccess, String paymentTypeSuffix);
}
