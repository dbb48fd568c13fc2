/*
 * Supplies the service customers visible to a requesting application, optionally across all
 * clients, with an overload limited to given customer ids.
 */
package com.calrario.webapps.preparators.customers;

import java.util.List;

public interface IXTMServiceCustomerProvider {
	
	List<XTMServiceCustomer> getXTMServiceCustomers(CustomersRequesterEnum applicationType, boolean showAllClients);
	
	List<XTMServiceCustomer> getXTMServiceCustomers(CustomersRequesterEnum applicationType, boolean showAllClients, List<Long> serviceCustomerIds);
	
}
