/*
 * Names three fixed project payment constants: not required, paid and waiting for payment.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.response;

public enum XTMProjectPaymentStateEnum {
	NOT_REQUIRED,
	PAID,
	WAITING_FOR_PAYMENT;
}
