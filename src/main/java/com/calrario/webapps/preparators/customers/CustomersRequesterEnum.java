/*
 * Passed to the customer and contractor providers to say which application is asking.
 */
package com.calrario.webapps.preparators.customers;

/**
 * This enumeration is needed to distinguish application that requests getting list of customers.
 */
public enum CustomersRequesterEnum {
	TM_MANAGER,
	ANALYSIS_MANAGER,
	TERMINOLOGY,
	TERMINOLOGY_DISPLAY
}
