/*
 * Carries the settings that the factory assembles for one Sage Pay provider: service link, vendor
 * credentials, notification URL and two behaviour flags.
 */
package com.calrario.xtmcommon.payments.services.sagepay.provider;

public class SagePaySettingsTO {
	private String serviceLink;
	private String vendorName;
	private String password;
	/**
	 * Holds the full notification URL. It is written through setNotificationURL and read back
	 * through getNotificationAction.
	 */
	private String notificationAction;
	/**
	 * The factory sets this to true only for SINGLE payments; REPEAT_FIRST leaves it false.
	 */
	private boolean singleTransaction;
	/**
	 * Filled from the payments context helper only for SINGLE and REPEAT_FIRST; other types keep
	 * false.
	 */
	private boolean repeatForPayPal;

	public String getServiceLink() {
		return serviceLink;
	}

	public void setServiceLink(String serviceLink) {
		this.serviceLink = serviceLink;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNotificationAction() {
		return notificationAction;
	}

	public void setNotificationURL(String notificationAction) {
		this.notificationAction = notificationAction;
	}

	public boolean isSingleTransaction() {
		return singleTransaction;
	}

	public void setSingleTransaction(boolean singleTransaction) {
		this.singleTransaction = singleTransaction;
	}

	public boolean isRepeatForPayPal() {
		return repeatForPayPal;
	}

	public void setRepeatForPayPal(boolean repeatForPayPal) {
		this.repeatForPayPal = repeatForPayPal;
	}
}
