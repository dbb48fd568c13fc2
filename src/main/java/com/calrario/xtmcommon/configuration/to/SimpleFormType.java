/*
 * Each constant names one simple form type, and the order of declaration fixes each constant's
 * ordinal.
 */
package com.calrario.xtmcommon.configuration.to;

/**
 * Collection of simple form types.
 *
 */
public enum SimpleFormType {
    /** Renew subscription form */
    XTM_RENEW_SUBSCRIPTION,
    /** Personal details form */
    PERSONAL_DETAILS,
    /** Information about current subscription */
    XTM_CURRENT_SUBSCRIPTION,
    XTM_BUY_SUBSCRIPTION
}
