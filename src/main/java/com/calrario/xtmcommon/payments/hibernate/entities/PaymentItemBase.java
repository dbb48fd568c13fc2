/*
 * Holds the shared persistent state of one priced line in a payment: the item and component paid
 * for, a value, VAT, optional credit amounts, a total and the currency. As a mapped superclass its
 * columns go into each entity subclass's table, read and written through the getters and setters
 * because @Id is on getId. No amount is derived here; each setter stores exactly what it is given,
 * so callers must keep totalPrice consistent with value, vatPrice and the credit amounts.
 */
package com.calrario.xtmcommon.payments.hibernate.entities;

import com.calrario.common.hibernate.entities.EntityBase;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class PaymentItemBase {

	// ID сущности
	private Long							id;

	private EntityBase						entityBase;

	// ID Позиции в системе на которую производится оплата
	private Long							itemId;

	// ID Компонента позиции на которую производится оплата
	private Long							componentId;

	// Значение компонента в системе
	private double							value;

	// Сумма НДС
	private double							vatPrice;

	/**
	 * Boxed, unlike the other amounts, so it can be null; getCreditPrice hides that null as zero.
	 */
	private Double						creditPrice;

	private Double						creditVatPrice;

	/**
	 * Primitive, so it is 0.0 when never set, just like value and vatPrice.
	 */
	private double							totalPrice;

	// Валюта, в которой производится платеж
	private IPaymentServiceProvider.PaymentCurrency		currency;

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	public Long getComponentId() {
		return componentId;
	}

	public void setComponentId(Long componentId) {
		this.componentId = componentId;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getVatPrice() {
		return vatPrice;
	}

	public void setVatPrice(double vatPrice) {
		this.vatPrice = vatPrice;
	}

	public Double getCreditPrice() {
		// A null field yields 0.0; because the provider reads this getter under property access, a
		// null set here is saved as 0.0 and comes back as 0.0 after a reload.
		return creditPrice == null ? 0 : creditPrice;
	}

	public void setCreditPrice(Double creditPrice) {
		this.creditPrice = creditPrice;
	}

	public Double getCreditVatPrice() {
		// Same rule as getCreditPrice: a null creditVatPrice is reported and persisted as 0.0.
		return creditVatPrice == null ? 0 : creditVatPrice;
	}

	public void setCreditVatPrice(Double creditVatPrice) {
		this.creditVatPrice = creditVatPrice;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * STRING stores the constant's name, so renaming a PaymentCurrency constant breaks stored rows
	 * while reordering them does not.
	 */
	@Enumerated(EnumType.STRING)
	public IPaymentServiceProvider.PaymentCurrency getCurrency() {
		return currency;
	}

	public void setCurrency(IPaymentServiceProvider.PaymentCurrency currency) {
		this.currency = currency;
	}

	public EntityBase getEntityBase() {
		return entityBase;
	}

	public void setEntityBase(EntityBase entityBase) {
		this.entityBase = entityBase;
	}

	@Override
	public String toString() {
		// Appends the raw fields, so a null creditPrice prints as null here even though
		// getCreditPrice returns 0.0.
		StringBuilder builder = new StringBuilder();
		builder.append("PaymentItemBase [id=");
		builder.append(id);
		builder.append(", entityBase=");
		builder.append(entityBase);
		builder.append(", itemId=");
		builder.append(itemId);
		builder.append(", componentId=");
		builder.append(componentId);
		builder.append(", value=");
		builder.append(value);
		builder.append(", vatPrice=");
		builder.append(vatPrice);
		builder.append(", creditPrice=");
		builder.append(creditPrice);
		builder.append(", creditVatPrice=");
		builder.append(creditVatPrice);
		builder.append(", totalPrice=");
		builder.append(totalPrice);
		builder.append(", currency=");
		builder.append(currency);
		builder.append("]");
		return builder.toString();
	}

}
