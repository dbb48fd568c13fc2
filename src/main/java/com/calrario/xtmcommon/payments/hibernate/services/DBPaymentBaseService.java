/*
 * Stores and looks up payment and invoice records with HQL, through the session that the
 * PersistanceServiceManager base returns from getSession(). Writes are mostly bulk HQL updates on
 * Payment or PaymentInvoice, keyed by payment id or service transaction id. Reads return a single
 * PaymentBase or item, or a list with the newest first. Statuses are stored as enum ordinals, both
 * as bound parameters and as numbers built into the query strings, so reordering PaymentStatus or
 * InvoiceStatus changes what stored rows mean. Nearly every method rolls back, logs the stack
 * trace and rethrows any Throwable as DbException; saveInvoice instead commits twice partway
 * through.
 */
package com.calrario.xtmcommon.payments.hibernate.services;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.PersistanceServiceManager;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase.PaymentStatus;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase.PaymentTransactionType;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentInvoiceBase;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentInvoiceBase.InvoiceStatus;
import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;

import java.util.List;

import org.hibernate.HibernateException;

public class DBPaymentBaseService extends PersistanceServiceManager {

    private static XTMLogger logger = new XTMLogger(DBPaymentBaseService.class);

    private static final String UPDATE_ORDER_ID_BY_PAYMENT_ID = "UPDATE Payment SET orderId=:orderId WHERE id=:id";
    private static final String UPDATE_TRANSACTION_DETAILS = "UPDATE Payment SET serviceTransactionId=:serviceTransactionId, securityCode=:securityCode WHERE id=:id";
    private static final String UPDATE_STATUS_DETAILS = "UPDATE Payment SET bankTransactionId=:bankTransactionId, status=:status, statusDescription=:statusDescription where id=:id";
    /**
     * Adding the current-status condition turns the update into a compare-and-set: the row changes
     * only while it still holds the expected status.
     */
    private static final String UPDATE_STATUS_DETAILS_WHEN_SPECIFIC_STATUS = UPDATE_STATUS_DETAILS + " AND status=:currentStatus";
    /**
     * Matches rows by serviceTransactionId rather than by primary key, so the number of rows it
     * touches depends on how many payments share that transaction id.
     */
    private static final String UPDATE_STATUS_DETAILS_BY_TRANSACTION_ID = "UPDATE Payment SET bankTransactionId=:bankTransactionId, status=:status, statusDescription=:statusDescription where serviceTransactionId=:transactionId";
    private static final String UPDATE_STATUS_DETAILS_BY_TRANSACTION_ID_WHEN_SPECIFIC_STATUS = UPDATE_STATUS_DETAILS_BY_TRANSACTION_ID + " AND status=:currentStatus";
    private static final String SELECT_PAYMENT_BY_ID = "FROM Payment where id=:id";
    private static final String SELECT_PAYMENT_ID_BY_ORDER_ID = "FROM Payment where orderId=:orderId";
    private static final String SELECT_PAYMENT_ID_BY_TRANSACTION_ID_AND_ORDER_ID = "FROM Payment where serviceTransactionId=:transactionId and orderId=:orderId";
    private static final String SELECT_PAYMENT_ID_BY_SECURITY_CODE_AND_ORDER_ID = "FROM Payment where securityCode=:securityCode and orderId=:orderId";
    /**
     * Sets the invoice's numberForType to the highest numberForType among invoices of the same
     * type, plus one. For example, if that type already holds 1, 2 and 3, the invoice gets 4. When
     * no invoice of that type has a number, coalesce turns the null maximum into 0, which gives 1.
     */
    private static final String UPDATE_INVOICE_NUMBER_FOR_TYPE = "UPDATE PaymentInvoice as currentInvoice set numberForType = "
        + "(SELECT coalesce(max(numberForType),0)+1 FROM PaymentInvoice WHERE type=currentInvoice.type) WHERE id=:id";
    private static final String SELECT_INVOICE_NUMBER_FOR_TYPE = "SELECT numberForType FROM PaymentInvoice WHERE id=:id";
    private static final String UPDATE_PAYMENT_INVOICE_ID = "UPDATE Payment set invoice=:invoiceId WHERE id=:id";
    private static final String UPDATE_PAYMENT_CREDIT_ID = "UPDATE Payment set credit=:invoiceId WHERE id=:id";
    private static final String UPDATE_INVOICE_STATUS = "UPDATE PaymentInvoice set status=:status, invoiceNumber=:invoiceNumber WHERE id=:id";
    /**
     * The transaction type and status ordinals are joined into the string once, when the class
     * loads. Sorting by id descending puts the most recently inserted match first.
     */
    private static final String SELECT_REPEAT_PAYMENTS_FOR_CLIENT =
        "from Payment" +
        " where entityBase.client=:client " +
        "AND transactionType=" + PaymentTransactionType.REPEAT_FIRST.ordinal() + " " +
        "AND status=" + PaymentStatus.ACCEPTED.ordinal() + " " +
        "AND serviceTransactionId is not null " +
        "ORDER BY id DESC";
    /**
     * Uses the same filters and ordering as the repeat query, except that it matches a list of
     * item types instead of one transaction type. Both findLastAccountPayment and
     * findAccountPayments use it.
     */
    private static final String SELECT_ACCOUNT_PAYMENTS_FOR_CLIENT =
        "from Payment" +
        " where entityBase.client=:client " +
        "AND item.itemType in (:itemTypes) " +
        "AND status=" + PaymentStatus.ACCEPTED.ordinal() + " " +
        "AND serviceTransactionId is not null " +
        "ORDER BY id DESC";


    public DBPaymentBaseService(APersistanceService persistanceService) throws DbException {
        super(persistanceService);
    }

    /**
     * The flush makes the insert run now, so a database failure is caught, rolled back and wrapped
     * here rather than surfacing at a later flush.
     */
    public void savePayment(PaymentBase paymentBase) throws DbException {
        try {
            getSession().save(paymentBase);
            getSession().flush();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
    }

    /**
     * A plain bulk update with no row-count check: an unknown paymentId changes nothing and still
     * returns normally.
     */
    public void updatePaymentOrderId(final Long paymentId, final String orderId) throws DbException {
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), UPDATE_ORDER_ID_BY_PAYMENT_ID);
            query.setString("orderId", orderId);
            query.setLong("id", paymentId);
            query.executeUpdate();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
    }

    /**
     * Records the service transaction id and security code on the payment row. Later lookups by
     * transaction id or security code, paired with the order id, depend on these columns.
     */
    public void saveTransactionDetails(final Long paymentId, final String transactionId, final String securityCode) throws DbException {
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), UPDATE_TRANSACTION_DETAILS);
            query.setString("serviceTransactionId", transactionId);
            query.setString("securityCode", securityCode);
            query.setLong("id", paymentId);
            query.executeUpdate();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
    }

    /**
     * Updates status of payment.
     *
     * @param paymentId         Payment ID.
     * @param transactionBankId Bank transaction ID.
     * @param status            Status to set.
     * @param statusDescription Status description.
     * @param currentStatus     Current payment status.
     */
    public boolean saveStatusDetails(final Long paymentId, final String transactionBankId, final PaymentStatus status, final String statusDescription, final PaymentStatus currentStatus) throws DbException {
        // Returns true when at least one row changed. With currentStatus null the update runs on
        // id alone. With currentStatus set, a payment whose status has already moved on leaves
        // zero rows changed, so the method returns false instead of overwriting the newer status.
        int updatedRowsCount = 0;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), (currentStatus == null) ? UPDATE_STATUS_DETAILS : UPDATE_STATUS_DETAILS_WHEN_SPECIFIC_STATUS);
            query.setString("bankTransactionId", transactionBankId);
            // The status is stored by ordinal, so it must match the ordinals built into the select
            // queries above.
            query.setInteger("status", status.ordinal());
            query.setString("statusDescription", statusDescription);
            query.setLong("id", paymentId);
            if (currentStatus != null) {
                query.setInteger("currentStatus", currentStatus.ordinal());
            }
            updatedRowsCount = query.executeUpdate();
            return updatedRowsCount > 0;
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
    }

    /**
     * Updates status of payment.
     *
     * @param transactionId     Transaction ID.
     * @param transactionBankId Bank transaction ID.
     * @param status            Status to set.
     * @param statusDescription Status description.
     * @param currentStatus     Current payment status.
     */
    public void saveStatusDetailsByTransactionId(final String transactionId, final String transactionBankId, final PaymentStatus status, final String statusDescription, final PaymentStatus currentStatus) throws DbException {
        try {
            // The same compare-and-set choice as in saveStatusDetails, but keyed by service
            // transaction id.
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), (currentStatus == null) ? UPDATE_STATUS_DETAILS_BY_TRANSACTION_ID : UPDATE_STATUS_DETAILS_BY_TRANSACTION_ID_WHEN_SPECIFIC_STATUS);
            query.setString("bankTransactionId", transactionBankId);
            query.setInteger("status", status.ordinal());
            query.setString("statusDescription", statusDescription);
            query.setString("transactionId", transactionId);
            if (currentStatus != null) {
                query.setInteger("currentStatus", currentStatus.ordinal());
            }
            int updatedRows = query.executeUpdate();
            // Exactly one row must change. Zero means no match or a changed status, and two or
            // more means a shared transaction id; either way the work is rolled back. The
            // DbException thrown here is inside the try, so the catch below rolls back again and
            // wraps it in another DbException before it reaches the caller.
            if (updatedRows != 1) {
                rollback();
                final String message = "The Payment is not updated (updatedRows=" + updatedRows + "). Please check if the Payment is already changed";
                logger.error(message);
                throw new DbException(message);
            }
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }

    }

    /**
     * Get payment by ID.
     *
     * @param id ID.
     * @return Payment, or null if not found.
     */
    public PaymentBase findPaymentById(Long id) throws DbException {
        PaymentBase payment = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_PAYMENT_BY_ID);
            query.setLong("id", id);
            // Returns null when no payment has this id. Any query failure is rolled back and
            // rethrown as DbException.
            payment = (PaymentBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return payment;
    }

    /**
     * Get payment item by payment ID.
     *
     * @param id ID.
     * @return Payment item, or null if not found.
     */
    public PaymentItemBase findPaymentItemByPaymentId(Long id) throws DbException {
        PaymentItemBase payment = null;
        try {
            // Selects the associated item rather than the payment, so only the PaymentItemBase is
            // loaded. The result is null when no payment matches.
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), "SELECT item FROM Payment p where p.id=:id");
            query.setLong("id", id);
            payment = (PaymentItemBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return payment;
    }

    /**
     * Get payment by Order ID.
     *
     * @param orderId Order ID.
     * @return Payment, or null if not found.
     */
    public PaymentBase findPaymentByOrderId(String orderId) throws DbException {
        PaymentBase payment = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_PAYMENT_ID_BY_ORDER_ID);
            query.setString("orderId", orderId);
            // Order ids are expected to match at most one payment, since the result is read with
            // uniqueResult.
            payment = (PaymentBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return payment;
    }

    /**
     * Get payment by security Code and Order ID.
     *
     * @param securityCode Security Code.
     * @param orderId      Order ID.
     * @return Payment, or null if not found.
     */
    public PaymentBase findPaymentBySecurityCodeAndOrderId(String securityCode, String orderId) throws DbException {
        PaymentBase payment = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_PAYMENT_ID_BY_SECURITY_CODE_AND_ORDER_ID);
            query.setString("securityCode", securityCode);
            query.setString("orderId", orderId);
            // The payment must match on both the security code and the order id, so a correct code
            // under another order finds nothing.
            payment = (PaymentBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return payment;
    }

    /**
     * Get payment by transactionId and Order ID.
     *
     * @param transactionId Transaction ID.
     * @param orderId       Order ID.
     * @return Payment, or null if not found.
     */
    public PaymentBase findPaymentByTransactionIdAndOrderId(String transactionId, String orderId) throws DbException {
        PaymentBase payment = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_PAYMENT_ID_BY_TRANSACTION_ID_AND_ORDER_ID);
            query.setString("transactionId", transactionId);
            query.setString("orderId", orderId);
            payment = (PaymentBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return payment;
    }

    /**
     * Saves invoice or credit invoice.
     *
     * @param invoiceBase Invoice to save.
     * @param isCredit    If true then credit invoice will be saved, else invoice will be saved.
     */
    public void saveInvoice(PaymentInvoiceBase invoiceBase, boolean isCredit) throws DbException {
        try {
            // A null invoice is ignored: nothing is saved, nothing is committed and no exception
            // is thrown.
            if (invoiceBase != null) {
                getSession().save(invoiceBase);
                // Committing after save puts the insert in the database. The bulk update and its
                // subquery run as SQL rather than against session objects, so they can only find
                // the new row and its generated id once it is there.
                commit();
                XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), UPDATE_INVOICE_NUMBER_FOR_TYPE);
                query.setLong("id", invoiceBase.getId());
                query.executeUpdate();
                // The numbering update is committed before the read-back and before the payment is
                // linked.
                commit();
                XTMHibernateQuery numberQuery = XTMHibernateQuery.createQuery(getSession(), SELECT_INVOICE_NUMBER_FOR_TYPE);
                numberQuery.setLong("id", invoiceBase.getId());
                // A bulk update does not refresh the entity in memory, so the new number is read
                // back and copied onto invoiceBase to keep the object in step with its row.
                Long numberForType = (Long) numberQuery.uniqueResult();
                invoiceBase.setNumberForType(numberForType);
                // A credit invoice is linked through the payment's credit column and an ordinary
                // one through its invoice column; getPaymentId() chooses which payment row is
                // updated. No commit follows here.
                XTMHibernateQuery invoiceQuery = XTMHibernateQuery.createQuery(getSession(), isCredit ? UPDATE_PAYMENT_CREDIT_ID : UPDATE_PAYMENT_INVOICE_ID);
                invoiceQuery.setLong("invoiceId", invoiceBase.getId());
                invoiceQuery.setLong("id", invoiceBase.getPaymentId());
                invoiceQuery.executeUpdate();
            }
        } catch (HibernateException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
            throw new DbException(e);
        }
    }

    /**
     * Updates invoice status.
     *
     * @param id            Invoice ID.
     * @param status        Invoice status.
     * @param invoiceNumber Invoice number.
     */
    public void updateInvoiceStatus(Long id, final InvoiceStatus status, String invoiceNumber) throws DbException {
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), UPDATE_INVOICE_STATUS);
            query.setLong("id", id);
            // The status is stored by ordinal, and the invoice number is written in the same
            // update. Passing null for invoiceNumber clears it.
            query.setInteger("status", status.ordinal());
            query.setString("invoiceNumber", invoiceNumber);
            query.executeUpdate();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
    }

    /**
     * Returns the last accepted repeat payment for the client. Returns null if no such payments.
     *
     * @param client Client.
     * @return Repeat payment.
     * @throws DbException
     */
    public PaymentBase findLastRepeatPayment(String client) throws DbException {
        PaymentBase paymentBase = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_REPEAT_PAYMENTS_FOR_CLIENT);
            query.setString("client", client);
            // Limiting the result to one row, together with the id-descending order, lets
            // uniqueResult return the newest accepted first repeat payment even when the client
            // has several. For example, with matching ids 5, 9 and 12 it returns 12.
            query.setMaxResult(1);
            paymentBase = (PaymentBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return paymentBase;
    }

    /**
     * Returns the newest accepted payment for the client whose item type is in itemTypes and that
     * has a service transaction id, or null if there is none.
     */
    public PaymentBase findLastAccountPayment(String client, List<?> itemTypes) throws DbException {
        PaymentBase paymentBase = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_ACCOUNT_PAYMENTS_FOR_CLIENT);
            query.setString("client", client);
            // The list is expanded into the IN clause, one bound value per element.
            query.setParameterList("itemTypes", itemTypes);
            query.setMaxResult(1);
            paymentBase = (PaymentBase) query.uniqueResult();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return paymentBase;
    }

    /**
     * Runs the same query as findLastAccountPayment without the row limit, so it returns every
     * match with the newest first.
     */
    public List<PaymentBase> findAccountPayments(String client, List<?> itemTypes) throws DbException {
        List<PaymentBase> paymentBases = null;
        try {
            XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), SELECT_ACCOUNT_PAYMENTS_FOR_CLIENT);
            query.setString("client", client);
            query.setParameterList("itemTypes", itemTypes);
            paymentBases = query.list();
        } catch (Throwable t) {
            rollback();
            logger.error(ExceptionUtil.getStackTrace(t));
            throw new DbException(t);
        }
        return paymentBases;
    }
}
