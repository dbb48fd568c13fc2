/*
 * Drives the handling of one gateway status reply. The interpreter saves the status, the
 * application updater prepares an invoice and a credit, and both are linked to the payment and
 * saved. The payment is then reloaded, the updater applies its changes and the interpreter is
 * finalized. Any throwable ends in finalizeWithError, so callers read the outcome through
 * getResult.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.entities.EntityClientBase;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceIntegrationException;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentInvoiceBase;
import com.calrario.xtmcommon.payments.hibernate.services.DBPaymentBaseService;
import com.calrario.xtmcommon.payments.tos.PaymentApplicationUpdaterResult;
import com.calrario.xtmcommon.payments.tos.PaymentStatusInterpreterResult;

public class PaymentStatusDBManager {
    private static XTMLogger logger = new XTMLogger(
            PaymentStatusDBManager.class);

    private IPaymentServiceApplicationUpdater applicationUpdater;

    /**
     * Set by process or processError; getResult reads it, so one of them must run first.
     */
    private IPaymentServiceStatusInterpreter statusInterpreter;

    /**
     * Holds the payment from the last process call, replaced by the reloaded copy after invoices
     * are saved; it stays null until then or when saveStatus found nothing.
     */
    private PaymentBase paymentBase;

    public PaymentStatusDBManager(IPaymentServiceApplicationUpdater applicationUpdater) {
        this.applicationUpdater = applicationUpdater;
    }

    public void process(IPaymentServiceStatusInterpreter statusInterpreter,
                        DBPaymentBaseService paymentBaseDBService) {
        try {
            // Stored before anything can throw, so the catch blocks and getResult work on this
            // interpreter.
            this.statusInterpreter = statusInterpreter;
            IPaymentServiceStatusSaver statusSaver = new PaymentServiceStatusDBSaver(
                    paymentBaseDBService);

            paymentBase = statusInterpreter.saveStatus(statusSaver);
            // Commits the status write first, so it persists even if invoice preparation or the
            // update later fails.
            paymentBaseDBService.commit();
            if (paymentBase == null) {
                String message = "Could not find payment";
                throw new PaymentServiceIntegrationException(message);
            }
            applicationUpdater.initialize(paymentBase);
            PaymentInvoiceBase invoiceBase = applicationUpdater.prepareInvoice(
                    paymentBase, statusInterpreter.shouldUpdateAnyway());
            PaymentInvoiceBase creditBase = applicationUpdater.prepareCredit(
                    paymentBase, statusInterpreter.shouldUpdateAnyway());


            // Both calls skip null, so an updater may return null for no invoice or no credit.
            populateInvoiceBase(invoiceBase);
            populateInvoiceBase(creditBase);

            paymentBaseDBService.saveInvoice(invoiceBase, false);
            paymentBaseDBService.saveInvoice(creditBase, true);

            // reload the payment so that it reflects the saved invoice or credit
            if(invoiceBase!=null || creditBase!=null){
                // With neither an invoice nor a credit, the payment from saveStatus is kept and no
                // extra read is made.
                paymentBase =	paymentBaseDBService.findPaymentById(paymentBase.getId());
            }

            if (applicationUpdater != null) {

                PaymentApplicationUpdaterResult applicationUpdaterResult = applicationUpdater.update(
                        paymentBase, statusInterpreter.shouldUpdateAnyway());
                statusInterpreter
                        .saveApplicationUpdatingResult(applicationUpdaterResult);
            }
            // Reports the status the payment holds at this point, which after a reload is the
            // stored one.
            statusInterpreter.finalizeWithSuccess(paymentBase.getStatus());
        } catch (PaymentServiceIntegrationException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            statusInterpreter.finalizeWithError(e.getMessage());

        } catch (PaymentServiceSavingException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            statusInterpreter.finalizeWithError(e.getMessage());
        } catch (Throwable t) {
            logger.error(ExceptionUtil.getStackTrace(t));
            statusInterpreter.finalizeWithError(t.getMessage());
        }
    }

    /**
     * Links an invoice or credit to the current payment, gives it a new EntityClientBase built
     * from the payment's client and sets a missing status to INITIAL; paymentBase must already be
     * set.
     */
    private void populateInvoiceBase(PaymentInvoiceBase invoiceBase) {
        if (invoiceBase != null) {
            invoiceBase.setPaymentId(paymentBase.getId());

            EntityClientBase entityBase = new EntityClientBase(paymentBase.getEntityBase().getClient());
            invoiceBase.setEntityBase(entityBase);
            if (invoiceBase.getStatus() == null) {
                invoiceBase.setStatus(PaymentInvoiceBase.InvoiceStatus.INITIAL);
            }
        }
    }

    /**
     * Skips all saving and only finalizes the interpreter with an error, storing it so getResult
     * can be called afterwards.
     */
    public void processError(
            IPaymentServiceStatusInterpreter statusInterpreter,
            String description) {
        this.statusInterpreter = statusInterpreter;
        statusInterpreter.finalizeWithError(description);
    }

    public PaymentStatusInterpreterResult getResult() {
        PaymentStatusInterpreterResult result = statusInterpreter.getResult();
        return result;
    }

    public PaymentBase getPaymentBase() {
        return paymentBase;
    }
}
