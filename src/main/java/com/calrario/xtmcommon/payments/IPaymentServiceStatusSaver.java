/*
 * Declares the lookups and status writes an interpreter uses on the stored payment.
 * PaymentServiceStatusDBSaver backs each one with DBPaymentBaseService and turns database errors
 * into PaymentServiceSavingException.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;

/**
 * Saves the status of the payment in all tables related to the payment including
 * the main one. Some of the functions return the object needed.
 */
public interface IPaymentServiceStatusSaver {
    /**
     * In the DB implementation a missing order id throws, and the write is not committed there;
     * PaymentStatusDBManager commits after saveStatus returns.
     */
    PaymentBase saveTransactionStatusByOrderId(String orderId,
                                               String transactionBankId, PaymentBase.PaymentStatus status, String statusDescription,
                                               PaymentBase.PaymentStatus currentStatus) throws PaymentServiceSavingException;

    PaymentBase findPaymentByTransactionIdAndOrderId(String transactionBankId,
                                                     String orderId) throws PaymentServiceSavingException;

    PaymentBase findPaymentBySecurityCodeAndOrderId(String securityCode,
                                                    String orderId) throws PaymentServiceSavingException;

    /**
     * In the DB implementation this commits itself and returns null when the status row was not
     * updated.
     */
    PaymentBase saveTransactionStatusByTransactionId(Long paymentId,
                                                     String transactionBankId, PaymentBase.PaymentStatus status,
                                                     String statusDescription, PaymentBase.PaymentStatus currentStatus)
            throws PaymentServiceSavingException;

    PaymentItemBase findPaymentItemByPaymentId(Long paymentId)
            throws PaymentServiceSavingException;

}
