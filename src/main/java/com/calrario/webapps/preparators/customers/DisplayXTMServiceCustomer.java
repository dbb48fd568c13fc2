/*
 * Wraps a service customer for display, giving its name with HTML break hints and its id as text.
 * A null customer yields empty strings from both getters instead of failing.
 */
package com.calrario.webapps.preparators.customers;

import com.calrario.common.text.TextWrapper;

public class DisplayXTMServiceCustomer {
	
	private XTMServiceCustomer serviceCustomer;
	
	public DisplayXTMServiceCustomer(XTMServiceCustomer serviceCustomer) {
		this.serviceCustomer = serviceCustomer;
	}

	public String getCustomer() {
		String result = "";
		if (this.serviceCustomer != null) {
			// TextWrapper.wrapText inserts <wbr/> markers so a long name can break across lines in
			// HTML.
			result = TextWrapper.wrapText(this.serviceCustomer.getCustomer(), "<wbr/>", 1, 10, true);
		}
		return result;
	}

	public String getId() {
		String id = "";
		if (this.serviceCustomer != null) {
			id = this.serviceCustomer.getId().toString();
		}
		return id;
	}
	
	public XTMServiceCustomer getOriginalServiceCustomer() {
		return serviceCustomer;
	}
}
