/*
 * Immutable set of parameters for one connection: host, SSL flag, keystore path and password, and
 * service-account login and password. The constructor stores every value as given without checks,
 * so any String may be null. Unlike LdapConfigurationTO, equals and hashCode include the
 * service-account credentials, so two instances that differ only in password are unequal.
 */
package com.calrario.common.ldap.to;

import org.apache.commons.lang.builder.EqualsBuilder;

public class LdapConnectionDetailsTO {
	private final boolean isSSL;
	private final String keystorePath;
	private final String keystorePassword;
	private final String userLoginServiceAccountLdap;
	private final String passwordServiceAccountLdap;
	private final String host;

	/**
	 * The parameters named userLoginTo… and passwordTo… fill the fields without "To" in their
	 * names. Four of the Strings come one after another, so argument order matters.
	 */
	public LdapConnectionDetailsTO( String host, boolean isSSL, String keystorePath, String keystorePassword,
			String userLoginToServiceAccountLdap, String passwordToServiceAccountLdap ) {
		this.host = host;
		this.isSSL = isSSL;
		this.keystorePath = keystorePath;
		this.keystorePassword = keystorePassword;
		this.userLoginServiceAccountLdap = userLoginToServiceAccountLdap;
		this.passwordServiceAccountLdap = passwordToServiceAccountLdap;
	}

	public String getHost() {
		return host;
	}

	public boolean isSSL() {
		return isSSL;
	}

	public String getKeystorePath() {
		return keystorePath;
	}

	public String getKeystorePassword() {
		return keystorePassword;
	}

	public String getUserLoginServiceAccountLdap() {
		return userLoginServiceAccountLdap;
	}

	public String getPasswordServiceAccountLdap() {
		return passwordServiceAccountLdap;
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder( );
		stringBuilder.append( "LdapConnectionDetailsTO [" );
		// A second bracket is appended after the class-name prefix. With isSSL true, for example,
		// the text begins "LdapConnectionDetailsTO [[isSSL=true, ".
		stringBuilder.append( "[" ).append( "isSSL=" ).append( isSSL ).append( ", " );
		stringBuilder.append( "keystorePath=" ).append( keystorePath ).append( ", " );
		// passwords are left out of the output
		stringBuilder.append( "keystorePassword=" ).append( ", " );
		stringBuilder.append( ", host=" ).append( host ).append( " , " );
		stringBuilder.append( "User Service account LDAP = " ).append( userLoginServiceAccountLdap ).append( ", " );
		// Only the label is appended, so neither password reaches the output.
		stringBuilder.append( "Password Service account = " );
		stringBuilder.append( "]" );
		return stringBuilder.toString( );
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ( ( host == null ) ? 0 : host.hashCode( ) );
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this term
		// matches hashing a boxed isSSL.
		result = prime * result + ( isSSL ? 1231 : 1237 );
		result = prime * result + ( ( keystorePassword == null ) ? 0 : keystorePassword.hashCode( ) );
		result = prime * result + ( ( keystorePath == null ) ? 0 : keystorePath.hashCode( ) );
		result = prime * result
				+ ( ( userLoginServiceAccountLdap == null ) ? 0 : userLoginServiceAccountLdap.hashCode( ) );
		result = prime * result + ( ( passwordServiceAccountLdap == null ) ? 0 : passwordServiceAccountLdap.hashCode( ) );
		return result;
	}

	@Override
	public boolean equals( Object obj ) {
		Boolean isEquals = null;
		EqualsBuilder equalsBuilder = new EqualsBuilder( );

		if ( obj == null || getClass( ) != obj.getClass( ) ) {
			return false;
		}
		if ( this == obj ) {
			return true;
		}
		LdapConnectionDetailsTO other = ( LdapConnectionDetailsTO ) obj;
		// The boolean overload of append compares the primitive directly, with no boxing.
		equalsBuilder.append( isSSL, other.isSSL );
		equalsBuilder.append( host, other.host );
		equalsBuilder.append( keystorePath, other.keystorePath );
		equalsBuilder.append( keystorePassword, other.keystorePassword );
		equalsBuilder.append( userLoginServiceAccountLdap, other.userLoginServiceAccountLdap );
		equalsBuilder.append( passwordServiceAccountLdap, other.passwordServiceAccountLdap );

		isEquals = equalsBuilder.isEquals( );
		return isEquals;
	}
}
