/*
 * Names of the inputs in the TWYP payment form, kept as exact case-sensitive strings.
 */
package com.calrario.xtmcommon.payments.services.twyp.provider;

/**
 * TWYP payment form names constants.
 */
public class TwypPaymentInputNames {
    
    /**
     * Casing differs between names (PSPID, orderID, accepturl), so these strings must be used
     * exactly as written, never normalized.
     */
    public final static String PSPID = "PSPID";
    public final static String ORDER_ID = "orderID";
    public final static String AMOUNT = "amount";
    public final static String CURRENCY = "currency";
    public final static String LANGUAGE = "language";
    public final static String SHA_SIGN = "SHASign";
    public final static String ACCEPT_URL = "accepturl";
    public final static String CANCEL_URL = "cancelurl";
    public final static String DECLINE_URL = "declineurl";
    public final static String EXCEPTION_URL = "exceptionurl";
    public final static String HOME_URL = "homeurl";

}
