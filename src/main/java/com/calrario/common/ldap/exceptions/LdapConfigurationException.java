/*
 * Checked exception with no behaviour of its own: each of the four constructors passes an optional
 * message and cause straight to Exception.
 */
package com.calrario.common.ldap.exceptions;

public class LdapConfigurationException extends Exception {

	public LdapConfigurationException() {
		super();
	}

	public LdapConfigurationException( String message, Throwable cause ) {
		super( message, cause );
	}

	public LdapConfigurationException( String message ) {
		super( message );
	}

	public LdapConfigurationException( Throwable cause ) {
		super( cause );
	}

}
