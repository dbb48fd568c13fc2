/*
 * Backs IPaymentServiceStatusSaver with DBPaymentBaseService. Each method runs one lookup or
 * status write, logs any DbException with its stack trace and rethrows it as
 * PaymentServiceSavingException. Only saveTransactionStatusByTransactionId commits; the order-id
 * write leaves committing to the caller, which PaymentStatusDBManager.process does right after
 * saveStatus.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;
import com.calrario.xtmcommon.payments.hibernate.services.DBPaymentBaseService;

public class PaymentServiceStatusDBSaver implements IPaymentServiceStatusSaver {

    private static XTMLogger logger = new XTMLogger(
            PaymentServiceStatusDBSaver.class);

    /**
     * Holds the caller's database service, whose transaction these calls write into.
     */
    private DBPaymentBaseService dbPaymentService;

    public PaymentServiceStatusDBSaver(DBPaymentBaseService dbPaymentService) {
        this.dbPaymentService = dbPaymentService;
    }

    @Override
    public PaymentBase saveTransactionStatusByOrderId(String orderId,
                                                      String transactionBankId, PaymentBase.PaymentStatus status, String statusDescription,
                                                      PaymentBase.PaymentStatus currentStatus) throws PaymentServiceSavingException {
        // Looks the payment up by order id first so the status can be written by its primary key.
        // The boolean from saveStatusDetails is ignored here, and the returned object is the one
        // read before the write.
        PaymentBase payment = null;
        try {
            payment = dbPaymentService.findPaymentByOrderId(orderId);
            // Throws the checked saving exception if no payment has this order id.
            if (payment == null) {
                throw new PaymentServiceSavingException("No payment found for order id " + orderId);
            }
            // No commit happens here, so the write is persisted only once the caller commits.
            dbPaymentService.saveStatusDetails(payment.getId(),
                    transactionBankId, status, statusDescription, currentStatus);
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceSavingException(e);
        }
        return payment;
    }

    @Override
    public PaymentBase findPaymentByTransactionIdAndOrderId(
            String transactionBankId, String orderId)
            throws PaymentServiceSavingException {
        PaymentBase payment = null;
        try {
            // Passes through whatever the service finds; no null check is made here, unlike the
            // order-id lookup.
            payment = dbPaymentService.findPaymentByTransactionIdAndOrderId(
                    transactionBankId, orderId);
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceSavingException(e);
        }
        return payment;
    }

    @Override
    public PaymentBase findPaymentBySecurityCodeAndOrderId(String securityCode,
                                                           String orderId) throws PaymentServiceSavingException {
        PaymentBase payment = null;
        try {
            // Same pass-through as the transaction-id lookup, matching on the security code
            // instead.
            payment = dbPaymentService.findPaymentBySecurityCodeAndOrderId(
                    securityCode, orderId);
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceSavingException(e);
        }
        return payment;
    }

    @Override
    public PaymentBase saveTransactionStatusByTransactionId(Long paymentId,
                                                            String transactionBankId, PaymentBase.PaymentStatus status,
                                                            String statusDescription, PaymentBase.PaymentStatus currentStatus)
            throws PaymentServiceSavingException {
        PaymentBase payment = null;
        try {
            // Writes and commits before reading back, so the re-read sees the new status; the
            // commit happens even when nothing was updated.
            boolean updated = dbPaymentService.saveStatusDetails(paymentId,
                    transactionBankId, status, statusDescription, currentStatus);
            dbPaymentService.commit();

            // Re-reads only when the write reported a change. Otherwise null is returned, which
            // PaymentStatusDBManager turns into a "Could not find payment" error if the
            // interpreter passes it on.
            if (updated) {
                payment = dbPaymentService.findPaymentById(paymentId);
            }
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceSavingException(e);
        }
        return payment;
    }

    @Override
    public PaymentItemBase findPaymentItemByPaymentId(Long paymentId)
            throws PaymentServiceSavingException {
        PaymentItemBase paymentItem = null;
        try {
            // Looks up the item by the payment's id; no null check is made here.
            paymentItem = dbPaymentService.findPaymentItemByPaymentId(paymentId);
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceSavingException(e);
        }
        return paymentItem;
    }
}
