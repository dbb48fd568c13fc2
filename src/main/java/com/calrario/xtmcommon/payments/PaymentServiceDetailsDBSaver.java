/*
 * Saves a gateway's transaction id and security code against one payment chosen at construction. A
 * provider calls it during compute, and each call goes straight to DBPaymentBaseService.
 */
package com.calrario.xtmcommon.payments;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.payments.exceptions.PaymentServiceSavingException;
import com.calrario.xtmcommon.payments.hibernate.services.DBPaymentBaseService;

public class PaymentServiceDetailsDBSaver implements
        IPaymentServiceDetailsSaver {

    private static XTMLogger logger = new XTMLogger(
            PaymentServiceDetailsDBSaver.class);

    private DBPaymentBaseService dbPaymentService;

    /**
     * Fixed for the saver's lifetime, so each instance writes to one payment only.
     */
    private Long paymentId;

    public PaymentServiceDetailsDBSaver(Long paymentId,
                                        DBPaymentBaseService dbPaymentService) {
        this.paymentId = paymentId;
        this.dbPaymentService = dbPaymentService;
    }

    @Override
    public void saveTransactionDetails(String transactionBankId,
                                       String securityCode) throws PaymentServiceSavingException {
        try {
            dbPaymentService.saveTransactionDetails(paymentId,
                    transactionBankId, securityCode);
        } catch (DbException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new PaymentServiceSavingException(e);
        }

    }

}
