package com.calrario.xtmcommon.registry.constants;

/**
 * LDAP user management context constants
 * 
 */
public interface LdapContextConstants {
	/**
	 * Activate or deactivate LDAP authentication 
	 */
	String ACTIVE = "active";
	
	/**
	 * Secure LDAP connection with SSL
	 */
	String SSL = "ssl";
	
	/**
	 * Path to SSL certificate
	 */
	String KEYSTORE_PATH = "keystore_path";
	
	/**
	 * SSL certificate password
	 */
	String KEYSTORE_PASSWORD = "keystore_password";
	
	/**
	 * Force refresh of settings
	 */
	String REFRESH_SETTINGS = "refresh-settings";
	
	/**
	 * Testing only (ldaps://)
	 */
	String TEST = "test";
	
	/**
	 * Server host and port
	 */
	String HOST = "host";
	
	/**
	 * Test server host and port
	 */
	String TEST_HOST = "test-host";
	
	/**
	 * Base DN
	 */
	String BASE_DN = "base-dn";
	
	/**
	 * Users Sub DN
	 */
	String USERS_SUB_DN = "users-sub-dn";
	
	/**
	 * Subject or User Identifier attribute
	 */
	String USER_UNIQUE_ID_ATTRIBUTE = "user-unique-id-attribute";
	
	/**
	 * User Common Name type
	 */
	String USER_CN_TYPE = "user-cn-type";

	/**
	 * Defines Service Account that have access to LDAP users list - 
	 * used to pull fresh data, or to check user credentials if is user in XTM
	 * password needed to log in to service account
	 */
	String USER_LOGIN_SERVICE_ACCOUNT_LDAP = "user-login-service-account-ldap";
	
	/**
	 * Defines Service Account that have access to LDAP users list
	 * password needed to log in to service account
	 */
	String PASSWORD_SERVICE_ACCOUNT_LDAP = "password-service-account-ldap";
}
