/*
 * Reads payment-gateway settings for TWYP, SagePay and PayPal from the registry context, along
 * with VAT rates and billing types. Most getters let NotFoundException propagate, so a missing key
 * fails the caller. Only getVat and getBillingTypes catch it, log the stack trace and return a
 * fallback. Several getters take a test flag that picks a test key instead of the live key. The
 * SagePay link builders join a shared base link to a per-transaction path, with one slash between
 * them.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.PaymentsContextConstants;

public class PaymentsContextHelper extends AContextHelper implements PaymentsContextConstants {

    private static final long serialVersionUID = 4322561613761312142L;

    private static XTMLogger logger =new XTMLogger(PaymentsContextHelper.class);

    public PaymentsContextHelper(IRegistryContext context) {
        super(context);
    }

    /**
     * When test is true this reads twyp/service-test-link, and when false it reads
     * twyp/service-link. Only the chosen key has to exist.
     */
    public String getTwypServiceLink(boolean test) throws NotFoundException {
    	String value = context.getString(test ? "twyp/service-test-link" : "twyp/service-link");
    	return value;
    }

    public String getTwypAcceptAction() throws NotFoundException {
    	String value = context.getString("twyp/accept-action");
    	return value;
    }
    
    public String getTwypCancelAction() throws NotFoundException {
    	String value = context.getString("twyp/cancel-action");
    	return value;
    }

    public String getTwypDeclineAction() throws NotFoundException {
    	String value = context.getString("twyp/decline-action");
    	return value;
    }

    public String getTwypExceptionAction() throws NotFoundException {
    	String value = context.getString("twyp/exception-action");
    	return value;
    }
    
    public String getTWYPVendorName() throws NotFoundException {
    	String value = context.getString("twyp/vendor");
    	return value;
    }

    public String getTWYPPassword() throws NotFoundException {
    	String value = context.getString("twyp/pass");
    	return value;
    }

    public String getSagePayNotificationAction() throws NotFoundException {
    	String value = context.getString("sagepay/notification-action");
    	return value;
    }
    
    public String getSagePayServiceLink(boolean test) throws NotFoundException {
    	String value = context.getString(test ? "sagepay/service-test-base-link" : "sagepay/service-base-link");
    	// Adds a slash only when the base lacks one. For example, base "a/b" and path "c" give
    	// "a/b/c", and base "a/b/" gives the same. Only the base's trailing slash is checked; the
    	// appended path is used as read.
    	value += value.endsWith("/") ? "" : "/";
    	value += context.getString("sagepay/normal-transaction-link");
    	return value;
    }

    /**
     * Uses the same test or live base link as the normal-transaction link, but appends the
     * repeat-transaction path.
     */
    public String getSagePayRepeatServiceLink(boolean test) throws NotFoundException {
    	String value = context.getString(test ? "sagepay/service-test-base-link" : "sagepay/service-base-link");
    	value += value.endsWith("/") ? "" : "/";
    	value += context.getString("sagepay/repeat-transaction-link");
    	return value;
    }

    /**
     * The test flag still chooses between the test and live base link, and the refund path is
     * appended to whichever is chosen.
     */
    public String getSagePayRefundServiceTestLink(boolean test) throws NotFoundException {
    	String value = context.getString(test ? "sagepay/service-test-base-link" : "sagepay/service-base-link");
    	value += value.endsWith("/") ? "" : "/";
    	value += context.getString("sagepay/refund-transaction-link");
    	return value;
    }
    
    public String getSagePayVendorName() throws NotFoundException {
    	String value = context.getString("sagepay/vendor");
    	return value;
    }

    public boolean getSagePayRepeatForPayPal() throws NotFoundException {
    	// Passes false as the fallback in the two-argument form, so this key is read as optional
    	// even though the method declares NotFoundException.
    	boolean value = context.getBoolean("sagepay/repeat-for-paypal", false);
    	return value;
    }

    public String getSagePayPassword() throws NotFoundException {
    	String value = context.getString("sagepay/pass");
    	return value;
    }

    public String getPayPalBaseLink(boolean test) throws NotFoundException {
    	String value = context.getString(test ? "paypal/service-test-base-link" : "paypal/service-base-link");
    	return value;
    }

    public String getPayPalExpressCheckoutLink(boolean test) throws NotFoundException {
    	String value = context.getString(test ? "paypal/express-checkout-test-link" : "paypal/express-checkout-link");
    	return value;
    }
    
    public String getPayPalVendorName() throws NotFoundException {
    	String value = context.getString("paypal/vendor");
    	return value;
    }

    public String getPayPalPassword() throws NotFoundException {
    	String value = context.getString("paypal/pass");
    	return value;
    }

    public String getPayPalSignature() throws NotFoundException {
    	String value = context.getString("paypal/signature");
    	return value;
    }

    public String getPayPalReturnActionName() throws NotFoundException {
    	String value = context.getString("paypal/return-url-action-name");
    	return value;
    }
    
    public String getPayPalCancelActionName() throws NotFoundException {
    	String value = context.getString("paypal/cancel-url-action-name");
    	return value;
    }

    public String getPayPalLandingPage() throws NotFoundException {
    	String value = context.getString("paypal/landing-page");
    	return value;
    }
    
    public float getVat(String country) {
    	float value=0;
    	try{
	    	if (country!=null){
	    		// Reads a per-country rate under "vat-" followed by the country, so country "DE"
	    		// reads "vat-DE". A null country skips this step.
	    		value = context.getFloatSilently("vat-"+country,0);
	    	}
			// A rate of 0 falls back to the general "vat" key, whether 0 came from the fallback or
			// was configured. A country therefore cannot have its own zero rate. If "vat" is also
			// missing, the error is logged and 0 is returned.
			if (value==0){
				value = context.getFloat("vat");
			}
    	} catch (NotFoundException e){
    		logger.error(ExceptionUtil.getStackTrace(e));
    	}
    	return value;
    }
    
    /**
     * Returns null and logs the stack trace when billing-types is missing.
     */
    public String getBillingTypes() {
    	String value=null;
    	try{
    		value = context.getString("billing-types");
    	} catch (NotFoundException e){
    		logger.error(ExceptionUtil.getStackTrace(e));
    	}
    	return value;
    }
    
}
