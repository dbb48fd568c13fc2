/*
 * Settings of the mail account the application sends from: SMTP host and port, credentials, TLS
 * and authentication, and the subject prefix. Sender name and email stay null unless set, so
 * EmailSender derives them from the user; the footer message is attached.
 */
package com.calrario.common.email;

public class MailAccountDTO {

	private String host;
	/**
	 * Null when one of the constructors without a port is used, in which case no port is given.
	 */
	private String port;
	private String user;
	private String password;
	private boolean useTLS;
	private boolean authentication;
	private String authMechanism;
	private String trustedHosts;
	private String prefix;
	/**
	 * No constructor and no setter assigns these two fields, so both getters return null.
	 */
	private String senderName;
	private String senderEmail;
	/**
	 * No setter exists, so every instance keeps true.
	 */
	private boolean attachFooterMessage = true;

	/**
	 * Each shorter constructor ends in the six-argument one: a missing port becomes null, and
	 * useTLS and authentication become false.
	 */
	public MailAccountDTO(String host, String user, String password) {
		this(host, null, user, password, false);
	}

	public MailAccountDTO(String host, String user, String password, boolean useTLS) {
		this(host, null, user, password, useTLS);
	}

	/**
	 * Authentication stays false here even when a user and password are given, unlike EmailInfoTO,
	 * which turns it on for any non-empty user; call setAuthentication(true) where the server
	 * needs a login.
	 */
	public MailAccountDTO(String host, String port, String user, String password, boolean useTLS) {
		this(host, port, user, password, useTLS, false);
	}

	/**
	 * authMechanism, trustedHosts and prefix stay null until their setters are called.
	 */
	public MailAccountDTO(String host, String port, String user, String password, boolean useTLS, boolean authentication) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.password = password;
		this.useTLS = useTLS;
		this.authentication = authentication;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public boolean isUseTLS() {
		return useTLS;
	}

	public boolean isAuthentication() {
		return authentication;
	}

	public void setAuthentication(boolean authentication) {
		this.authentication = authentication;
	}

	public String getAuthMechanism() {
		return authMechanism;
	}

	public void setAuthMechanism(String authMechanism) {
		this.authMechanism = authMechanism;
	}

	public String getTrustedHosts() {
		return trustedHosts;
	}

	public void setTrustedHosts(String trustedHosts) {
		this.trustedHosts = trustedHosts;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getSenderEmail() {
		return senderEmail;
	}

	public boolean isAttachFooterMessage() {
		return attachFooterMessage;
	}
}
