/*
 * Settings of a PayPal Express Checkout request: the API credentials, the service link, the return,
 * cancel and next URLs and the landing page.
 */
package com.calrario.xtmcommon.payments.services.paypal.provider;

import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalLandingPageEnum;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayPalSettingsTO {

	private String user;

	private String password;

	private String signature;

	private String serviceLink;

	private String returnURL;

	private String cancelURL;

	private String nextURL;

	private PayPalLandingPageEnum payPalLandingPage;
}
