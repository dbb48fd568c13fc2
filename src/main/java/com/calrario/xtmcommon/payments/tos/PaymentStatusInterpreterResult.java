/*
 * Outcome of interpreting a payment service's notification: whether it succeeded, which service
 * gave it and the content to show or log.
 */
package com.calrario.xtmcommon.payments.tos;

import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory.PaymentServiceEnum;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaymentStatusInterpreterResult {

	private boolean success;

	private PaymentServiceEnum service;

	private String content;
}
