/*
 * Enum with a single constant, TM_CUSTOMERS.
 */
package com.calrario.tmapi;

public enum ConcordanceCustomersEnum {

	TM_CUSTOMERS;
	
}
