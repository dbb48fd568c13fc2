/*
 * Result of updating the application after a payment status change; the status interpreters pass
 * it on to their finalize calls.
 */
package com.calrario.xtmcommon.payments.tos;

public class PaymentApplicationUpdaterResult {
}
