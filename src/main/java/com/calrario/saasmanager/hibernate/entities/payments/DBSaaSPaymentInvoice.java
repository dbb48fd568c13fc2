/*
 * The invoice or credit invoice of a payment, entity PaymentInvoice, with the columns of
 * PaymentInvoiceBase.
 */
package com.calrario.saasmanager.hibernate.entities.payments;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentInvoiceBase;

import javax.persistence.Entity;

@Entity(name = "PaymentInvoice")
public class DBSaaSPaymentInvoice extends PaymentInvoiceBase {
}
