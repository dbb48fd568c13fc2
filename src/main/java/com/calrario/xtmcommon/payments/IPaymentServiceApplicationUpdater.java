/*
 * Defines the application-side steps run after a payment status is saved.
 * PaymentStatusDBManager.process calls initialize, then prepareInvoice and prepareCredit, then
 * update, passing each the same payment and the interpreter's shouldUpdateAnyway flag.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentInvoiceBase;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;

public interface IPaymentServiceApplicationUpdater {

    void initialize(PaymentBase paymentBase);

    PaymentInvoiceBase prepareInvoice(PaymentBase paymentBase,
                                      boolean shouldUpdateAnyway);

    PaymentInvoiceBase prepareCredit(PaymentBase paymentBase,
                                     boolean shouldUpdateAnyway);

    PaymentApplicationUpdaterResult update(PaymentBase paymentBase,
                                           boolean shouldUpdateAnyway);

}
