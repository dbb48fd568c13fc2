/*
 * One service customer a user may act for: its id, the client it belongs to, the customer name,
 * and an optional language combination spec that narrows the languages for this customer.
 */
package com.calrario.webapps.preparators.customers;

import java.io.Serializable;

import com.calrario.xtmcommon.tmapi.LanguageCombinationSpec;

public class XTMServiceCustomer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String client;
	private String customer;
	private LanguageCombinationSpec languageCombinationSpec;

	public XTMServiceCustomer() {
	}

	public XTMServiceCustomer(String id, String client, String customer) {
		this.id = id;
		this.client = client;
		this.customer = customer;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
	public String getCustomer() {
		return customer;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public LanguageCombinationSpec getLanguageCombinationSpec() {
		return languageCombinationSpec;
	}
	public void setLanguageCombinationSpec(LanguageCombinationSpec languageCombinationSpec) {
		this.languageCombinationSpec = languageCombinationSpec;
	}
}
