/*
 * Names the contractor pages; XTMServiceContractorsData keeps one of them as its default page.
 */
package com.calrario.webapps.preparators.customers;

public enum XTMServiceContractorPageType {
	MANAGE,
	IMPORT,
	EXPORT,
	ALIGN;
}
