/*
 * Sort kinds the comparator factory maps to built-in column comparators.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

public enum XTMListingProjectionComparatorType {
	STRING,
	NUMBER,
	ENUM,
	BOOLEAN,
	DATE,
	DOUBLE,
	LOCALIZED_STRING,
	INFINITY_NUMBER
}
