/*
 * Checked exception with no behaviour of its own: each of the four constructors passes an optional
 * message and cause straight to Exception.
 */
package com.calrario.common.ldap.exceptions;

public class LdapConnectionException extends Exception {

	public LdapConnectionException() {
		super();
	}

	public LdapConnectionException( String message, Throwable cause ) {
		super( message, cause );
	}

	public LdapConnectionException( String message ) {
		super( message );
	}

	public LdapConnectionException( Throwable cause ) {
		super( cause );
	}
}
