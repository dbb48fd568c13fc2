/*
 * Names the kinds of client data that can be cleaned, with helpers that return every constant as a
 * set.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum CleanClientDataEnum {

	LICENSE_LOGS,
	DUE_DATES,
	INACTIVE_CUSTOMERS;

	/**
	 * gets all the values of the CleanClientDataEnum enumeration
	 *
	 * @return
	 */
	public static Set<CleanClientDataEnum> getAll() {
		return Stream.of(values()).collect(Collectors.toSet());
	}

	/**
	 * gets all the values of the CleanClientDataEnum enumeration as string
	 *
	 * @return
	 */
	public static Set<String> getAllAsString() {
		// Uses Enum::name, so each string equals its constant exactly, e.g. "DUE_DATES". A new,
		// unordered set is built on every call.
		return Stream.of(values()).map(Enum::name).collect(Collectors.toSet());
	}
}
