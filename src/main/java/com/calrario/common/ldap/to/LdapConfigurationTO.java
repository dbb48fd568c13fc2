/*
 * Mutable bag of every LDAP setting: refresh, test and SSL flags, host and test host, keystore
 * location and password, DNs, user attribute names and service-account credentials. Values arrive
 * through one positional constructor and can be changed later through setters, with no validation
 * anywhere. toString, equals and hashCode each work from a fixed subset of the fields, and a
 * maintainer adding a field has to decide for each of the three whether it belongs.
 */
package com.calrario.common.ldap.to;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class LdapConfigurationTO {
	
	/**
	 * The flags are Boolean wrappers, so each may be null. A caller that unboxes one in a boolean
	 * context, for example if (to.isTest()), gets a NullPointerException when it is unset.
	 */
	private Boolean refreshSettings;
	private Boolean test;
	private Boolean ssl;
	private String host;
	private String testHost;
	private String keystorePath;
	private String keystorePassword;
	private String baseDn;
	private String usersSubDn;
	/**
	 * The spelling "Unigue" is carried unchanged into the getter, setter and constructor parameter
	 * names, so callers must use it as written.
	 */
	private String userUnigueIdAttribute;
	private String userCnType;
	private String userLoginServiceAccountLdap;
	private String passwordServiceAccountLdap;
	
	/**
	 * Nine of the thirteen parameters are consecutive or interleaved Strings, so the argument
	 * order must match this list exactly. Swapping host and testHost, for instance, still compiles
	 * and silently stores each value in the other field.
	 */
	public LdapConfigurationTO( Boolean refreshSettings, Boolean test, Boolean ssl, String host, String testHost,
			String keystorePath, String keystorePassword, String baseDn, String usersSubDn,
			String userUnigueIdAttribute, String userCnType, String userLoginServiceAccountLdap,
			String passwordServiceAccountLdap ) {
		this.refreshSettings = refreshSettings;
		this.test = test;
		this.ssl = ssl;
		this.host = host;
		this.testHost = testHost;
		this.keystorePath = keystorePath;
		this.keystorePassword = keystorePassword;
		this.baseDn = baseDn;
		this.usersSubDn = usersSubDn;
		this.userUnigueIdAttribute = userUnigueIdAttribute;
		this.userCnType = userCnType;
		this.userLoginServiceAccountLdap = userLoginServiceAccountLdap;
		this.passwordServiceAccountLdap = passwordServiceAccountLdap;
	}
	
	/**
	 * Returns the wrapper as stored, which may be null, rather than a primitive default.
	 */
	public Boolean isRefreshSettings() {
		return refreshSettings;
	}
	
	public Boolean isTest() {
		return test;
	}
	
	public Boolean isSsl() {
		return ssl;
	}
	
	public String getHost() {
		return host;
	}
	
	public String getTestHost() {
		return testHost;
	}
	
	public String getKeystorePath() {
		return this.keystorePath;
	}
	
	public String getKeystorePassword() {
		return keystorePassword;
	}
	
	public String getBaseDn() {
		return baseDn;
	}
	
	public String getUsersSubDn() {
		return usersSubDn;
	}

	public String getUserUnigueIdAttribute() {
		return userUnigueIdAttribute;
	}
	
	public String getUserCnType() {
		return userCnType;
	}

	public void setRefreshSettings( Boolean refreshSettings ) {
		this.refreshSettings = refreshSettings;
	}

	public void setTest( Boolean test ) {
		this.test = test;
	}

	public void setSsl( Boolean ssl ) {
		this.ssl = ssl;
	}

	public void setHost( String host ) {
		this.host = host;
	}

	public void setTestHost( String testHost ) {
		this.testHost = testHost;
	}

	public void setKeystorePath( String keystorePath ) {
		this.keystorePath = keystorePath;
	}

	public void setKeystorePassword( String keystorePassword ) {
		this.keystorePassword = keystorePassword;
	}

	public void setBaseDn( String baseDn ) {
		this.baseDn = baseDn;
	}

	public void setUsersSubDn( String usersSubDn ) {
		this.usersSubDn = usersSubDn;
	}

	public void setUserUnigueIdAttribute( String userUnigueIdAttribute ) {
		this.userUnigueIdAttribute = userUnigueIdAttribute;
	}

	public void setUserCnType( String userCnType ) {
		this.userCnType = userCnType;
	}

	public String getUserLoginServiceAccountLdap() {
		return userLoginServiceAccountLdap;
	}

	public String getPasswordServiceAccountLdap() {
		return passwordServiceAccountLdap;
	}

	/**
	 * The parameter name differs from the field name, but the value goes straight into
	 * userLoginServiceAccountLdap.
	 */
	public void setUserLoginServiceAccountLdap( String userLoginServiceAccountInLdap ) {
		this.userLoginServiceAccountLdap = userLoginServiceAccountInLdap;
	}
	
	public void setPasswordServiceAccountLdap( String passwordServiceAccountLdap ) {
		this.passwordServiceAccountLdap = passwordServiceAccountLdap;
	}  
	
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder( );
		
		stringBuilder.append( "LdapConfigurationTO [" );
		// The first entry is preceded by two spaces instead of a comma, so the output begins
		// "LdapConfigurationTO [  refreshSettings=".
		stringBuilder.append( "  refreshSettings=" ).append( refreshSettings );
		stringBuilder.append( ", test=" ).append( test );
		stringBuilder.append( ", ssl=" ).append( ssl );
		stringBuilder.append( ", host=" ).append( host );
		stringBuilder.append( ", testHost=" ).append( testHost );
		stringBuilder.append( ", keystorePath=" ).append( keystorePath );
		// passwords are left out of the output
		stringBuilder.append( ", keystorePassword=" );
		stringBuilder.append( ", baseDn=" ).append( baseDn );
		stringBuilder.append( ", usersSubDn=" ).append( usersSubDn );
		stringBuilder.append( ", userUnigueIdAttribute=" ).append( userUnigueIdAttribute );
		stringBuilder.append( ", userCnType=" ).append( userCnType );
		stringBuilder.append( ", User Service account LDAP = " ).append( userLoginServiceAccountLdap );
		// Only the label is appended here, as for keystorePassword, so the service-account
		// password never appears in the output either.
		stringBuilder.append( ", Password Service account = " );
		
		return stringBuilder.toString( );
	}
	
	@Override
	public int hashCode() {
		// The hash covers the same eleven fields that equals compares and leaves out both
		// service-account fields. This keeps the contract that equal objects hash alike; if a
		// field is added to equals it must be added here too.
		final int prime = 31;
		int result = 1;
		result = prime * result + ( ( baseDn == null ) ? 0 : baseDn.hashCode( ) );
		result = prime * result + ( ( host == null ) ? 0 : host.hashCode( ) );
		result = prime * result + ( ( keystorePassword == null ) ? 0 : keystorePassword.hashCode( ) );
		result = prime * result + ( ( keystorePath == null ) ? 0 : keystorePath.hashCode( ) );
		result = prime * result + ( ( refreshSettings == null ) ? 0 : refreshSettings.hashCode( ) );
		result = prime * result + ( ( ssl == null ) ? 0 : ssl.hashCode( ) );
		result = prime * result + ( ( test == null ) ? 0 : test.hashCode( ) );
		result = prime * result + ( ( testHost == null ) ? 0 : testHost.hashCode( ) );
		result = prime * result + ( ( userCnType == null ) ? 0 : userCnType.hashCode( ) );
		result = prime * result + ( ( userUnigueIdAttribute == null ) ? 0 : userUnigueIdAttribute.hashCode( ) );
		result = prime * result + ( ( usersSubDn == null ) ? 0 : usersSubDn.hashCode( ) );
		return result;
	}
	
	@Override
	public boolean equals( Object obj ) {
		boolean isEquals = false;
		EqualsBuilder equalsBuilder = new EqualsBuilder( );
		
		// Identity, null and exact-class checks come before the cast, so the cast below never
		// throws ClassCastException.
		if ( this == obj ) return true;
		if ( obj == null ) return false;
		if ( getClass( ) != obj.getClass( ) ) return false;
		
		LdapConfigurationTO ldapConfigurationTo = ( LdapConfigurationTO )obj;
		
		// The Object overload of EqualsBuilder.append treats two nulls as equal and one null as
		// unequal. Two instances that differ only in the service-account login or password compare
		// equal, because those fields are not appended.
		equalsBuilder.append( ssl, ldapConfigurationTo.ssl );
		equalsBuilder.append( test, ldapConfigurationTo.test );
		equalsBuilder.append( refreshSettings, ldapConfigurationTo.refreshSettings );
		equalsBuilder.append( testHost, ldapConfigurationTo.testHost );
		equalsBuilder.append( host, ldapConfigurationTo.host );
		equalsBuilder.append( keystorePath, ldapConfigurationTo.keystorePath );
		equalsBuilder.append( keystorePassword, ldapConfigurationTo.keystorePassword );
		equalsBuilder.append( baseDn, ldapConfigurationTo.baseDn );
		equalsBuilder.append( usersSubDn, ldapConfigurationTo.usersSubDn );
		equalsBuilder.append( userUnigueIdAttribute, ldapConfigurationTo.userUnigueIdAttribute );
		equalsBuilder.append( userCnType, ldapConfigurationTo.userCnType );
		
		isEquals = equalsBuilder.isEquals( );
		
		return isEquals;
	}
	
}
