/*
 * Holds one message for a payment response: an id, a type of SUCCESS, ERROR or WARNING, and text
 * that is already localized. All three come through the constructor, and the setters allow later
 * changes.
 */
package com.calrario.xtmcommon.payments.tos;

public class PaymentResponseMessage {
	public static enum PaymentResponseMessageType {
		SUCCESS,
		ERROR,
		WARNING
	}

	private String						messageId;
	private PaymentResponseMessageType	messageType;
	private String						localizedMessage;

	/**
	 * No argument is checked, so any of the three may be null.
	 */
	public PaymentResponseMessage(String messageId, PaymentResponseMessageType messageType, String localizedMessage) {
		super();
		this.messageId = messageId;
		this.messageType = messageType;
		this.localizedMessage = localizedMessage;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public PaymentResponseMessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(PaymentResponseMessageType messageType) {
		this.messageType = messageType;
	}

	public String getLocalizedMessage() {
		return localizedMessage;
	}

	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}

}
