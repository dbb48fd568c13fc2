/*
 * Extends the editor login data with the service customers a user may act for, a default language
 * combination spec and two sets of contractor data. Callers fill the fields through setters and
 * later derive values from them: the final language spec for a customer, the owner-style names of
 * accessible customers, or the single customer when the list holds exactly one. Nothing is
 * computed at set time, so every derived method reads the current field values.
 */
package com.calrario.webapps.preparators.customers;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;
import com.calrario.webapps.preparators.editor.LoginDTO;
import com.calrario.xtmcommon.tmapi.LanguageCombinationSpec;

import java.util.List;
import java.util.stream.Collectors;

public class CustomerableLoginDTO extends LoginDTO {

	private static final long serialVersionUID = -228441340586751294L;
	/**
	 * May be null or empty; the derived methods below handle both cases.
	 */
	private List<XTMServiceCustomer> serviceCustomers;
	private LanguageCombinationSpec languageCombinationSpec;
	private XTMServiceContractorsData serviceContractorsData;
	/**
	 * Kept apart from serviceContractorsData; nothing in this class links or syncs the two.
	 */
	private XTMServiceContractorsData serviceContractorDataToDisplay;
	
	public CustomerableLoginDTO() {
		super();
	}
	
	/**
	 * Returns the language combination spec of the given service customer, or this DTO's spec if the customer has none.
	 * If neither is set it returns the language spec for all languages.
	 */
	public LanguageCombinationSpec obtainFinalLanguageCombinationSpec(XTMServiceCustomer serviceCustomer) {
		LanguageCombinationSpec languageCombinationSpec = null;
		
		// A null customer skips straight to this DTO's own spec. The customer's or the DTO's spec
		// is returned as the same object, not a copy.
		if (serviceCustomer != null && serviceCustomer.getLanguageCombinationSpec() != null) {
			languageCombinationSpec = serviceCustomer.getLanguageCombinationSpec();
		} else {
			languageCombinationSpec = this.languageCombinationSpec;
		}
		
		// The all-languages spec is built anew on each call and is not stored back into the field,
		// so later changes to it do not affect this DTO.
		if (languageCombinationSpec == null) {
			languageCombinationSpec = new LanguageCombinationSpec();
			languageCombinationSpec.setAllSourceLanguage(true);
			languageCombinationSpec.setAllTargetLanguage(true);
		}
		
		return languageCombinationSpec;
	}
	
	public List<XTMServiceCustomer> getServiceCustomers() {
		return serviceCustomers;
	}
	
	public List<String> obtainAccessibleCustomerNames() {
		List<String> customerNames = Lists.newArrayList();
		if (ArrayUtils.isNotEmpty(serviceCustomers)) {
			// Each entry joins client and id with an underscore, e.g. client X with id 12 gives
			// X_12, in list order. Unlike XTMServiceCustomerHelper.getOwner, empty parts are not
			// skipped, so a null client gives null_12.
			customerNames = serviceCustomers.stream().map(customer -> customer.getClient() + "_" + customer.getId()).collect(Collectors.toList());
		}
		// With no customers the result is an empty list, never null.
		return customerNames;
	}
	
	public XTMServiceCustomer getServiceCustomerIfOne() {
		// Only a list for which ArrayUtils.isSize1 holds yields its first customer; any other
		// list, including null, gives null.
		XTMServiceCustomer serviceCustomer = ArrayUtils.isSize1(serviceCustomers) ? serviceCustomers.get(0) : null; 
		return serviceCustomer;
	}

	public void setServiceCustomers(List<XTMServiceCustomer> serviceCustomers) {
		this.serviceCustomers = serviceCustomers;
	}

	public LanguageCombinationSpec getLanguageCombinationSpec() {
		return languageCombinationSpec;
	}

	public void setLanguageCombinationSpec(LanguageCombinationSpec languageCombinationSpec) {
		this.languageCombinationSpec = languageCombinationSpec;
	}

	public XTMServiceContractorsData getServiceContractorsData() {
		return serviceContractorsData;
	}

	public void setServiceContractorsData(XTMServiceContractorsData serviceContractorsData) {
		this.serviceContractorsData = serviceContractorsData;
	}
	
	public XTMServiceContractorsData getServiceContractorDataToDisplay() {
		return serviceContractorDataToDisplay;
	}

	public void setServiceContractorDataToDisplay(XTMServiceContractorsData serviceContractorDataToDisplay) {
		this.serviceContractorDataToDisplay = serviceContractorDataToDisplay;
	}

	@Override
	public String toString() {
		// Prints the customers, the spec and the parent's text; the two contractor data fields are
		// not included.
		StringBuilder builder = new StringBuilder();
		builder.append("CustomerableLoginDTO [serviceCustomers=");
		builder.append(serviceCustomers);
		builder.append(", languageCombinationSpec=");
		builder.append(languageCombinationSpec);
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
