/*
 * Serializable payment parameter type with no fields or methods, so it carries no data.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.payment.sagepay;

import java.io.Serializable;

public class XTMSagePayPaymentParamsAPI implements Serializable {

}
