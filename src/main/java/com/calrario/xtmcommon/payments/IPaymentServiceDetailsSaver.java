/*
 * Persists a bank transaction id and security code for a payment while a provider computes it.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;

public interface IPaymentServiceDetailsSaver {

    void saveTransactionDetails(String transactionBankId, String securityCode)
            throws PaymentServiceSavingException;

}
