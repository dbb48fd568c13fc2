/*
 * Names registry keys for billing, VAT and three payment providers, with each provider's keys
 * written as a prefix plus a name.
 */
package com.calrario.xtmcommon.registry.constants;

public interface PaymentsContextConstants {
	/* BILLING TYPES TWYP */
	String PAYMENT_BILLING_TYPES = "billing-types";
	
	String VAT = "vat";

	/**
	 * "test" is also the value of the LDAP TEST key, so values repeat across interfaces.
	 */
	String TEST = "test";
	/* TWYP */
	String VENDOR = "vendor";
	String PASS = "pass";

	/**
	 * TWYP, SAGEPAY and PAYPAL hold the prefixes. For example, TWYP plus VENDOR gives
	 * "twyp/vendor", equal to TWYP_VENDOR, and PAYPAL plus PASS gives "paypal/pass", equal to
	 * PAYPAL_PASS, so both forms read the same entry.
	 */
	String TWYP = "twyp/";
	String TWYP_SERVICE_LINK = "twyp/service-link";
	String TWYP_SERVICE_TEST_LINK = "twyp/service-test-link";
	String TWYP_ACCEPT_ACTION = "twyp/accept-action";
	String TWYP_CANCEL_ACTION = "twyp/cancel-action";
	String TWYP_DECLINE_ACTION = "twyp/decline-action";
	String TWYP_EXCEPTION_ACTION = "twyp/exception-action";
	String TWYP_TEMPLATE_LINK = "twyp/template-link";
	String TWYP_VENDOR = "twyp/vendor";
	String TWYP_PASS = "twyp/pass";

	/* SAGEPAY */
	String SAGEPAY = "sagepay/";
	String SAGEPAY_NOTIFICATION_ACTION = "sagepay/notification-action";
	String SAGEPAY_SERVICE_LINK = "sagepay/service-base-link";
	String SAGEPAY_SERVICE_TEST_LINK = "sagepay/service-test-base-link";
	String SAGEPAY_NORMAL_TRANSACTION_LINK = "sagepay/normal-transaction-link";
	String SAGEPAY_REPEAT_TRANSACTION_LINK = "sagepay/repeat-transaction-link";
	String SAGEPAY_REFUND_TRANSACTION_LINK = "sagepay/refund-transaction-link";
	String SAGEPAY_VENDOR = "sagepay/vendor";
	String SAGEPAY_PASS = "sagepay/pass";
	String SAGEPAY_REPEAT_FOR_PAYPAL = "sagepay/repeat-for-paypal";

	/* PAYPAL */
	String PAYPAL = "paypal/";
	String PAYPAL_SERVICE_LINK = "paypal/service-base-link";
	String PAYPAL_SERVICE_TEST_LINK = "paypal/service-test-base-link";
	String PAYPAL_EXPRESS_CHECKOUT_LINK = "paypal/express-checkout-link";
	String PAYPAL_EXPRESS_CHECKOUT_TEST_LINK = "paypal/express-checkout-test-link";
	String PAYPAL_VENDOR = "paypal/vendor";
	String PAYPAL_PASS = "paypal/pass";
	String PAYPAL_SIGNATURE = "paypal/signature";
	String PAYPAL_RETURN_ACTION_NAME = "paypal/return-url-action-name";
	String PAYPAL_CANCEL_ACTION_NAME = "paypal/cancel-url-action-name";
	String PAYPAL_LANDING_PAGE = "paypal/landing-page";
}
