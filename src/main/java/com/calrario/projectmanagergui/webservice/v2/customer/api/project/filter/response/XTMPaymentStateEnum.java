/*
 * Names four fixed payment state constants: accepted, declined, error and cancelled.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.response;

public enum XTMPaymentStateEnum {
	ACCEPTED,
	DECLINED,
	ERROR,
	CANCELLED;
}
