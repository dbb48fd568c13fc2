/*
 * Supplies contractor data per requesting application: the full contractor set, a default
 * contractor, a presence check and lookup of a contractor by id.
 */
package com.calrario.webapps.preparators.customers;

public interface IXTMServiceContractorsDataProvider {
	
	XTMServiceContractorsData getXTMServiceContractorsData(CustomersRequesterEnum applicationType, boolean showAllClients);

	XTMServiceContractor obtainDefaultContractor(CustomersRequesterEnum applicationType);
	
	boolean hasContractor(CustomersRequesterEnum applicationType);

	XTMServiceContractor obtainContractorByCustomerId(CustomersRequesterEnum applicationType, Long serviceContractorId);
	
}
