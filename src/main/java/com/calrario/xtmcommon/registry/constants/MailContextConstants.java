/*
 * Names registry keys for mail settings: support and sales addresses, SMTP login and server, and
 * authentication options. USER, PASSWORD, HOST and PORT are bare words, and "host" also appears in
 * the LDAP constants, so a key is unique only within its own interface.
 */
package com.calrario.xtmcommon.registry.constants;

/**
 * Email context constants
 */
public interface MailContextConstants {

	/** Mail addresses separated with semicolon for sending notifications to XTM support team*/
	String SUPPORT_MAILS = "support-mails";

	/** Sales department mail address(es) (separated with semicolon) - used to display sales phone and email for US customers **/
	String SALES_MAIL = "sales-mails";

	String USER = "user";

	String PASSWORD = "password";

	String HOST = "host";

	String PORT = "port";

	/** Mail prefix sent as a header in each sent email - XTM default / EditTMX */
	String PREFIX = "mail-prefix";
	/** Mail authentication: "none", "tls", "ssl", "login", "plain" */
	String AUTHENTICATION = "mail-authentication";
	/** Mail TLS **/
	String TLS = "mail-tls";
	/** Authentication method (XOAUTH2 - GMAIL SMTP XOAuth) */
	String AUTH_MECHANISM = "auth-mechanism";
	/** Trusted fostnames - value is `*` or specific host names */
	String TRUSTED_HOSTS = "trusted-hosts";
}
