/*
 * Holds the shared persistent state of one payment: the order reference, a status with its update
 * time, provider and bank transaction ids, links back into the application, and the kind of
 * transaction. As a mapped superclass it has no table of its own; each entity subclass inherits
 * these columns. The persistence provider reads and writes them through the getters and setters,
 * because @Id sits on getId. Nothing here changes state by itself: callers set status, dates and
 * ids through the setters, and toString reads them back through the getters.
 */
package com.calrario.xtmcommon.payments.hibernate.entities;

import com.calrario.common.hibernate.entities.EntityClientBase;

import java.util.Date;

import javax.persistence.Embedded;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class PaymentBase {

	public enum PaymentTransactionType {

		// Бесплатная
		FREE,
		// Однократная
		SINGLE,
		// Повторяющаяся, первая
		REPEAT_FIRST,
		// Повторяющаяся, следующая
		REPEAT_NEXT,
		// Возвратная
		REFUND,
		// Платеж не был проведен при помощи онлайн системы
		NO_ONLINE
	}

	/**
	 * Also stored by ordinal through getStatus, so INITIAL is 0 and EXCEPTION is 4; inserting or
	 * reordering constants would reinterpret existing rows.
	 */
	public enum PaymentStatus {
		INITIAL, ACCEPTED, CANCELLED, DECLINED, EXCEPTION
	}

	private Long				id;

	@Embedded
	private EntityClientBase	entityBase;

	// НОМЕР ЗАКАЗА В СИСТЕМЕ
	private String	orderId;

	/*
	 * 
	 * Данные о платеже
	 */

	private Date				createDate;

	/**
	 * Kept apart from status: setStatus does not touch it, so code that changes the status must
	 * update this date itself.
	 */
	private Date				lastStatusUpdateDate;

	private PaymentStatus		status;

	private String				statusDescription;

	private String				serviceTransactionId;

	private String				bankTransactionId;

	private String				securityCode;

	private String				applicationLink;

	private String				realApplicationLink;

	private String				realApplicationActionName;

	private Long				objectId;

	private PaymentTransactionType transactionType;

	private String				comment;

	/**
	 * JPA creates loaded rows through this no-argument constructor, so subclasses and mappings
	 * depend on it existing.
	 */
	public PaymentBase() {

	}

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public EntityClientBase getEntityBase() {
		return entityBase;
	}

	public String getOrderId() {
		return orderId;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public Date getLastStatusUpdateDate() {
		return lastStatusUpdateDate;
	}

	public PaymentStatus getStatus() {
		return status;
	}

	public String getStatusDescription() {
		return statusDescription;
	}

	public String getServiceTransactionId() {
		return serviceTransactionId;
	}

	public String getBankTransactionId() {
		return bankTransactionId;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public String getApplicationLink() {
		return applicationLink;
	}

	public String getRealApplicationLink() {
		return realApplicationLink;
	}

	public String getRealApplicationActionName() {
		return realApplicationActionName;
	}

	public Long getObjectId() {
		return objectId;
	}

	public PaymentTransactionType getTransactionType() {
		return transactionType;
	}

	public String getComment() {
		return comment;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setEntityBase(EntityClientBase entityBase) {
		this.entityBase = entityBase;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setLastStatusUpdateDate(Date lastStatusUpdateDate) {
		this.lastStatusUpdateDate = lastStatusUpdateDate;
	}

	/**
	 * Stores the value only; no transition is checked, so any status may follow any other,
	 * including a return to INITIAL.
	 */
	public void setStatus(PaymentStatus status) {
		this.status = status;
	}

	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	public void setServiceTransactionId(String serviceTransactionId) {
		this.serviceTransactionId = serviceTransactionId;
	}

	public void setBankTransactionId(String bankTransactionId) {
		this.bankTransactionId = bankTransactionId;
	}

	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}

	public void setApplicationLink(String applicationLink) {
		this.applicationLink = applicationLink;
	}

	public void setRealApplicationLink(String realApplicationLink) {
		this.realApplicationLink = realApplicationLink;
	}

	public void setRealApplicationActionName(String realApplicationActionName) {
		this.realApplicationActionName = realApplicationActionName;
	}

	public void setObjectId(Long objectId) {
		this.objectId = objectId;
	}

	public void setTransactionType(PaymentTransactionType transactionType) {
		this.transactionType = transactionType;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		// Builds the text from the getters, so unset properties print as null and entityBase
		// appears through its own toString.
		return "PaymentBase(id=" + getId() + ", entityBase=" + getEntityBase()
				+ ", orderId=" + getOrderId() + ", createDate="
				+ getCreateDate() + ", lastStatusUpdateDate="
				+ getLastStatusUpdateDate() + ", status=" + getStatus()
				+ ", statusDescription=" + getStatusDescription()
				+ ", serviceTransactionId=" + getServiceTransactionId()
				+ ", bankTransactionId=" + getBankTransactionId()
				+ ", securityCode=" + getSecurityCode() + ", applicationLink="
				+ getApplicationLink() + ", realApplicationLink="
				+ getRealApplicationLink() + ", realApplicationActionName="
				+ getRealApplicationActionName() + ", objectId=" + getObjectId()
				+ ", transactionType=" + getTransactionType() + ", comment="
				+ getComment() + ")";
	}

}
