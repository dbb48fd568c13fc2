/*
 * What the browser gets back from a payment step: a URL to go to, a form to post or a message,
 * with the success flag and the localized messages.
 */
package com.calrario.xtmcommon.payments.tos;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaymentResponse {

	public static enum ContentTypeEnum {
		URL,
		FORM,
		MESSAGE
	}

	private String content;

	private ContentTypeEnum contentType;

	private boolean paymentSuccess;

	private List<PaymentResponseMessage> paymentResponseMessages;
}
