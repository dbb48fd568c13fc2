/*
 * Landing page choices; the factory falls back to BILLING.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider.common;

public enum PayPalLandingPageEnum {
	LOGIN,
	BILLING;
}
