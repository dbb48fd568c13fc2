/*
 * The priced line of a payment, entity PaymentItem: the columns of PaymentItemBase and the type of
 * the item, by which DBPaymentBaseService finds a client's account payments.
 */
package com.calrario.saasmanager.hibernate.entities.payments;

import com.calrario.xtmcommon.payments.hibernate.entities.PaymentItemBase;

import javax.persistence.Entity;

@Entity(name = "PaymentItem")
public class DBSaaSPaymentItem extends PaymentItemBase {

	private String	itemType;

	public String getItemType() {
		return itemType;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}
}
