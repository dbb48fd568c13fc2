/*
 * What PayPal hands back to the return or cancel action (payer id, token, order id), completed
 * with the status and correlation id of the checkout that follows.
 */
package com.calrario.xtmcommon.payments.services.paypal.statusinterpreter;

import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalProviderResponseStatusEnum;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PayPalNotification {

	private String payerId;

	private String token;

	private String orderId;

	private boolean cancelled;

	private PayPalProviderResponseStatusEnum status;

	private String statusDetail;

	private String transactionAuthNo;
}
