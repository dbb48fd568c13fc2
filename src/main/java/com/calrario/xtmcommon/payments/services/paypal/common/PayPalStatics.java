/*
 * Query parameter name and its two values that mark the return and cancel URLs.
 */
package com.calrario.xtmcommon.payments.services.paypal.common;

public class PayPalStatics {

    /* STATIC VALUES */

    public static final String ACTION_TYPE = "actionType";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String CANCELED = "CANCELED";
}
