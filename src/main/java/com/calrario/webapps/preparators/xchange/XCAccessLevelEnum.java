/*
 * Lists the access levels an xchange account can have: trial, paid, or xchange-only login.
 */
package com.calrario.webapps.preparators.xchange;

public enum XCAccessLevelEnum {
	/**
	 * Trial xchange access.
	 */
	TRIAL,
	/**
	 * Paid xchange only account
	 */
	PAID,
	/**
	 * Login as xchange only user
	 */
	XCHANGE_ONLY;
}
