/*
 * One email to send: the SMTP settings and credentials, the recipients, subject and message, and
 * optional attachments (file paths) and inline images (content id to file path).
 */
package com.calrario.common.email;

import java.util.List;
import java.util.Map;

public class EmailInfoTO {

	/**
	 * TEXT or HTML, chosen per mail through the constructor.
	 */
	public enum EmailMessageTypeEnum {
		TEXT, HTML
	}

	private String mailHost;
	private String mailSmtpHost;
	/**
	 * Kept as a string; stays null unless setMailPort is called.
	 */
	private String mailPort;
	/**
	 * Derived in the constructor from the user; setMailAuth can override it later.
	 */
	private boolean mailAuth;
	private boolean mailTLS;
	private String mailAuthMechanism;
	private String trustedHosts;
	private String user;
	private String password;
	private String senderName;
	private String senderEmail;
	/**
	 * Set only through the constructor; the CC and BCC arrays stay null until their setters are
	 * called. Every array is stored and returned as the same object, not copied.
	 */
	private String[] recipients;
	private String[] recipientsCC;
	private String[] recipientsBCC;
	private String subject;
	private String message;
	private EmailMessageTypeEnum messageType;
	/**
	 * Both stay null unless set, so code reading them must allow for null as well as for empty.
	 */
	private List<String> attachments;
	private Map<String, String> images;

	/**
	 * Authentication is on when a user is given.
	 */
	public EmailInfoTO(String mailHost, String user, String password, String[] recipients, String subject, String message,
			EmailMessageTypeEnum messageType) {
		this.mailHost = mailHost;
		this.user = user;
		this.password = password;
		this.recipients = recipients;
		this.subject = subject;
		this.message = message;
		this.messageType = messageType;
		// A null user or "" gives false, and "mailer" gives true; the password plays no part in
		// this choice.
		this.mailAuth = user != null && !user.isEmpty();
	}

	public String getMailHost() {
		return mailHost;
	}

	public String getMailSmtpHost() {
		return mailSmtpHost;
	}

	public void setMailSmtpHost(String mailSmtpHost) {
		this.mailSmtpHost = mailSmtpHost;
	}

	public String getMailPort() {
		return mailPort;
	}

	public void setMailPort(String mailPort) {
		this.mailPort = mailPort;
	}

	public boolean isMailAuth() {
		return mailAuth;
	}

	/**
	 * Overrides the value derived in the constructor, for example to turn authentication off for
	 * an account that still has a user name. Since user has no setter, this is the only way the
	 * flag changes after construction.
	 */
	public void setMailAuth(boolean mailAuth) {
		this.mailAuth = mailAuth;
	}

	public boolean isMailTLS() {
		return mailTLS;
	}

	public void setMailTLS(boolean mailTLS) {
		this.mailTLS = mailTLS;
	}

	public String getMailAuthMechanism() {
		return mailAuthMechanism;
	}

	public void setMailAuthMechanism(String mailAuthMechanism) {
		this.mailAuthMechanism = mailAuthMechanism;
	}

	public String getTrustedHosts() {
		return trustedHosts;
	}

	public void setTrustedHosts(String trustedHosts) {
		this.trustedHosts = trustedHosts;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getSenderEmail() {
		return senderEmail;
	}

	public void setSenderEmail(String senderEmail) {
		this.senderEmail = senderEmail;
	}

	public String[] getRecipients() {
		return recipients;
	}

	public String[] getRecipientsCC() {
		return recipientsCC;
	}

	public void setRecipientsCC(String[] recipientsCC) {
		this.recipientsCC = recipientsCC;
	}

	public String[] getRecipientsBCC() {
		return recipientsBCC;
	}

	public void setRecipientsBCC(String[] recipientsBCC) {
		this.recipientsBCC = recipientsBCC;
	}

	public String getSubject() {
		return subject;
	}

	public String getMessage() {
		return message;
	}

	public EmailMessageTypeEnum getMessageType() {
		return messageType;
	}

	public List<String> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<String> attachments) {
		this.attachments = attachments;
	}

	public Map<String, String> getImages() {
		return images;
	}

	public void setImages(Map<String, String> images) {
		this.images = images;
	}
}
