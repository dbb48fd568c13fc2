/*
 * PayPal reply to a SetExpressCheckout or DoExpressCheckoutPayment request.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.single;

import com.calrario.xtmcommon.payments.services.paypal.common.PayPalBaseResponse;

public class PayPalSingleReponse extends PayPalBaseResponse {
}
