/*
 * Carries a company's payment service settings: the service, vendor name, password key, signature,
 * template, test and default flags, whether PM and portal payments are used, and a PayPal landing
 * page. As a JPA mapped superclass, its fields are mapped into the tables of entity subclasses
 * rather than a table of its own. validate checks the service and credentials, and the Boolean
 * getters replace a null value with a default.
 */
package com.calrario.xtmcommon.payments.tos;

import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.payments.PaymentServiceProviderFactory;
import com.calrario.xtmcommon.payments.services.paypal.provider.common.PayPalLandingPageEnum;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class PaymentServiceCompanyInfo {
	private PaymentServiceProviderFactory.PaymentServiceEnum	serviceName;
	private String				vendorName;
	private String				passwordKey;
	private String				signature;
	private String				templateName;
	private Boolean				test;
	private Boolean				defaultVal;
	private Boolean				usePMPayments;
	private Boolean				usePortalPayments;
	private PayPalLandingPageEnum payPalLandingPage;
	
	/**
	 * True only when serviceName is set and vendorName and passwordKey are non-empty per
	 * TextUtils.isNotEmpty; signature and templateName are not checked.
	 */
	public boolean validate() {
		boolean valid = serviceName != null && TextUtils.isNotEmpty(vendorName) && TextUtils.isNotEmpty(passwordKey);
		return valid;
	}

	public PaymentServiceProviderFactory.PaymentServiceEnum getServiceName() {
		return serviceName;
	}

	public void setServiceName(PaymentServiceProviderFactory.PaymentServiceEnum serviceName) {
		this.serviceName = serviceName;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getPasswordKey() {
		return passwordKey;
	}

	public void setPasswordKey(String passwordKey) {
		this.passwordKey = passwordKey;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public Boolean getTest() {
		// Null reads as FALSE, so an unset test flag means not test.
		return test == null ? Boolean.FALSE : test;
	}

	public void setTest(Boolean test) {
		this.test = test;
	}

	public Boolean getDefaultVal() {
		// Null reads as TRUE, unlike test; the same default applies to usePMPayments and
		// usePortalPayments below.
		return defaultVal == null ? Boolean.TRUE : defaultVal;
	}

	public void setDefaultVal(Boolean defaultVal) {
		this.defaultVal = defaultVal;
	}

	public void setUsePMPayments(Boolean usePMPayments) {
		this.usePMPayments = usePMPayments;
	}

	public Boolean getUsePMPayments() {
		return usePMPayments == null ? Boolean.TRUE : usePMPayments;
	}

	public void setUsePortalPayments(Boolean usePortalPayments) {
		this.usePortalPayments = usePortalPayments;
	}

	public Boolean getUsePortalPayments() {
		return usePortalPayments == null ? Boolean.TRUE : usePortalPayments;
	}

	public PayPalLandingPageEnum getPayPalLandingPage() {
		return payPalLandingPage;
	}

	public void setPayPalLandingPage(PayPalLandingPageEnum payPalLandingPage) {
		this.payPalLandingPage = payPalLandingPage;
	}
}
