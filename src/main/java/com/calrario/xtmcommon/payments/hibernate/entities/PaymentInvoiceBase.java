/*
 * Holds the persisted fields that payment invoice entities share: a generated id, embedded client
 * entity data, the linked payment id, a status, a currency and numbering values, all exposed
 * through plain getters and setters with no validation.
 */
package com.calrario.xtmcommon.payments.hibernate.entities;

import com.calrario.common.hibernate.entities.EntityClientBase;
import com.calrario.xtmcommon.payments.IPaymentServiceProvider;

import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Embeddable
public class PaymentInvoiceBase {
  public enum InvoiceStatus {INITIAL, CREATED, EXCEPTION}

  private Long id;
  @Embedded
  private EntityClientBase entityBase;
  private Long paymentId;

  private InvoiceStatus status;
  private IPaymentServiceProvider.PaymentCurrency currency;
  private String type;
  private Long numberForType;
  private String invoiceNumber;

  public PaymentInvoiceBase() {
  }

  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "SEQ_STORE")
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public EntityClientBase getEntityBase() {
    return entityBase;
  }

  public void setEntityBase(EntityClientBase entityBase) {
    this.entityBase = entityBase;
  }

  public Long getPaymentId() {
    return paymentId;
  }

  public void setPaymentId(Long paymentId) {
    this.paymentId = paymentId;
  }

  public InvoiceStatus getStatus() {
    return status;
  }

  public void setStatus(InvoiceStatus status) {
    this.status = status;
  }

  public IPaymentServiceProvider.PaymentCurrency getCurrency() {
    return currency;
  }

  public void setCurrency(IPaymentServiceProvider.PaymentCurrency currency) {
    this.currency = currency;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Long getNumberForType() {
    return numberForType;
  }

  public void setNumberForType(Long numberForType) {
    this.numberForType = numberForType;
  }

  public String getInvoiceNumber() {
    return invoiceNumber;
  }

  public void setInvoiceNumber(String invoiceNumber) {
    this.invoiceNumber = invoiceNumber;
  }

}
