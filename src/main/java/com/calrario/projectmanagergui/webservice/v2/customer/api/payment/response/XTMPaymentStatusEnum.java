/*
 * Fixed set of payment outcomes: one success constant and three distinct non-success ones.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment.response;

public enum XTMPaymentStatusEnum
{
  SUCCESS,
  ERROR,
  CANCELLED,
  DECLINED;
}
