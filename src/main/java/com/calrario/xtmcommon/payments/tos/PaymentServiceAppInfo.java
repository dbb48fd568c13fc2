/*
 * Mutable holder describing how the application is reached for a payment. It keeps the link called
 * during an action, the real link and action name to run, notification parameters as one string,
 * and whether the flow is iframe based.
 */
package com.calrario.xtmcommon.payments.tos;

public class PaymentServiceAppInfo {
	// What will be called while doing an action
	private String applicationLink;
	// The real link we want to execute
	private String realApplicationLink;
	// The real action name we want to execute
	private String realApplicationActionName;
	private String notificationParameters;
	/**
	 * Primitive boolean, so it is false until setIframeBased is called; the getter and setter drop
	 * the is prefix, giving the bean property name iframeBased.
	 */
	private boolean isIframeBased;
	
	public String getApplicationLink() {
		return applicationLink;
	}
	public void setApplicationLink(String applicationLink) {
		this.applicationLink = applicationLink;
	}
	public String getRealApplicationLink() {
		return realApplicationLink;
	}
	public void setRealApplicationLink(String realApplicationLink) {
		this.realApplicationLink = realApplicationLink;
	}
	public String getRealApplicationActionName() {
		return realApplicationActionName;
	}
	public void setRealApplicationActionName(String realApplicationActionName) {
		this.realApplicationActionName = realApplicationActionName;
	}
	public String getNotificationParameters() {
		return notificationParameters;
	}
	public void setNotificationParameters(String notificationParameters) {
		this.notificationParameters = notificationParameters;
	}
	public boolean isIframeBased() {
		return isIframeBased;
	}
	public void setIframeBased(boolean isIframeBased) {
		this.isIframeBased = isIframeBased;
	}
	
}
