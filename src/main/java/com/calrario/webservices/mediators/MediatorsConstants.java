/*
 * Shared string key constants for the authentication user name, password and company, and for the
 * license client value.
 */
package com.calrario.webservices.mediators;

public class MediatorsConstants {
	public static final String AUTH_USER_NAME = "auth-user-name";
	public static final String AUTH_PASSWORD = "auth-password";
	public static final String AUTH_COMPANY = "auth-company";
	public static final String CLIENT = "license-client";
}
