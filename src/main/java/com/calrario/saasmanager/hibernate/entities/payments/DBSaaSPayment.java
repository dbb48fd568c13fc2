/*
 * The payment row that DBPaymentBaseService reads and updates under the entity name Payment: the
 * columns of PaymentBase, the item paid for, and the invoice and credit invoice linked to it.
 */
package com.calrario.saasmanager.hibernate.entities.payments;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentBase;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToOne;

@Entity(name = "Payment")
public class DBSaaSPayment extends PaymentBase {

	private DBSaaSPaymentItem		item;

	private DBSaaSPaymentInvoice	invoice;

	private DBSaaSPaymentInvoice	credit;

	@OneToOne(cascade = CascadeType.ALL)
	public DBSaaSPaymentItem getItem() {
		return item;
	}

	public void setItem(DBSaaSPaymentItem item) {
		this.item = item;
	}

	@OneToOne
	public DBSaaSPaymentInvoice getInvoice() {
		return invoice;
	}

	public void setInvoice(DBSaaSPaymentInvoice invoice) {
		this.invoice = invoice;
	}

	@OneToOne
	public DBSaaSPaymentInvoice getCredit() {
		return credit;
	}

	public void setCredit(DBSaaSPaymentInvoice credit) {
		this.credit = credit;
	}
}
