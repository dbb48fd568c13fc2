/*
 * Reads a gateway status reply and collects the outcome. PaymentStatusDBManager calls saveStatus
 * first, reads shouldUpdateAnyway for the updater and passes the updater result to
 * saveApplicationUpdatingResult. It ends with finalizeWithSuccess or, on any throwable,
 * finalizeWithError, and getResult is read afterwards.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.xtmcommon.payments.exceptions.PaymentServiceCorruptedDataException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

public interface IPaymentServiceStatusInterpreter {
    /**
     * A null return makes PaymentStatusDBManager fail with an integration error.
     */
    PaymentBase saveStatus(IPaymentServiceStatusSaver paymentStatusSaver)
            throws PaymentServiceSavingException,
            PaymentServiceCorruptedDataException,
            PaymentServiceIntegrationException;

    void saveApplicationUpdatingResult(
            PaymentApplicationUpdaterResult updaterResult);

    boolean shouldUpdateAnyway();

    void finalizeWithSuccess(PaymentBase.PaymentStatus paymentStatus);

    void finalizeWithError(String message);

    PaymentStatusInterpreterResult getResult();
}
