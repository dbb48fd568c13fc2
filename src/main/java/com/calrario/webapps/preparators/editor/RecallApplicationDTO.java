/*
 * Serializable value object that carries the session-keepalive settings handed to the client.
 * These are the links to call while the session is active and when it ends, the recall interval,
 * the session id, the logout link and the base URLs. RecallApplicationDTOProvider is the code here
 * that builds it; the class itself only stores values.
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

/**
 * DTO class for timeout information for the application.
 *
 */
public class RecallApplicationDTO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The provider sets this to the base application URL plus /updateSession.serv?uuid= and the
	 * update UUID, the same value it keeps in activeUUID.
	 */
	private String sessionActiveLink;
	/**
	 * Built like sessionActiveLink, but with the reset UUID instead of the update UUID.
	 */
	private String sessionFinishedLink;
	/**
	 * Boxed, so it may be null. The provider fills it with the caller's value or with the
	 * session's maxInactiveInterval divided by 30, for example 1800 / 30 = 60.
	 */
	private Integer sessionRecallTime;
	private String sessionId;
	/**
	 * The provider fills this with the base application URL and the logout action name, joined
	 * with no separator.
	 */
	private String invalidateSessionLink;
	private String baseApplicationUrl;
	private String activeUUID;
	private String baseServerUrl;
	
	/**
	 * @return the sessionActiveLink
	 */
	public String getSessionActiveLink() {
		return sessionActiveLink;
	}
	/**
	 * @param sessionActiveLink the sessionActiveLink to set
	 */
	public void setSessionActiveLink(String sessionActiveLink) {
		this.sessionActiveLink = sessionActiveLink;
	}
	/**
	 * @return the sessionFinishedLink
	 */
	public String getSessionFinishedLink() {
		return sessionFinishedLink;
	}
	/**
	 * @param sessionFinishedLink the sessionFinishedLink to set
	 */
	public void setSessionFinishedLink(String sessionFinishedLink) {
		this.sessionFinishedLink = sessionFinishedLink;
	}
	/**
	 * @return the sessionRecallTime
	 */
	public Integer getSessionRecallTime() {
		return sessionRecallTime;
	}
	/**
	 * @param sessionRecallTime the sessionRecallTime to set
	 */
	public void setSessionRecallTime(Integer sessionRecallTime) {
		this.sessionRecallTime = sessionRecallTime;
	}
	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * @param sessionId the sessionId to set
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	/**
	 * @return the invalidateSessionLink
	 */
	public String getInvalidateSessionLink() {
		return invalidateSessionLink;
	}
	/**
	 * @param invalidateSessionLink the invalidateSessionLink to set
	 */
	public void setInvalidateSessionLink(String invalidateSessionLink) {
		this.invalidateSessionLink = invalidateSessionLink;
	}
	
	/**
	 * @return the baseApplicationUrl
	 */
	public String getBaseApplicationUrl() {
		return baseApplicationUrl;
	}
	/**
	 * @param baseApplicationUrl the baseApplicationUrl to set
	 */
	public void setBaseApplicationUrl(String baseApplicationUrl) {
		this.baseApplicationUrl = baseApplicationUrl;
	}
	/**
	 * @return the activeUUID
	 */
	public String getActiveUUID() {
		return activeUUID;
	}
	/**
	 * @param activeUUID the activeUUID to set
	 */
	public void setActiveUUID(String activeUUID) {
		this.activeUUID = activeUUID;
	}
	/**
	 * @return the baseServerUrl
	 */
	public String getBaseServerUrl() {
		return baseServerUrl;
	}
	/**
	 * @param baseServerUrl the baseServerUrl to set
	 */
	public void setBaseServerUrl(String baseServerUrl) {
		this.baseServerUrl = baseServerUrl;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists all eight fields in declaration order, including the session id and both
		// UUID-bearing links.
		StringBuilder builder = new StringBuilder();
		builder.append("RecallApplicationDTO [sessionActiveLink=");
		builder.append(sessionActiveLink);
		builder.append(", sessionFinishedLink=");
		builder.append(sessionFinishedLink);
		builder.append(", sessionRecallTime=");
		builder.append(sessionRecallTime);
		builder.append(", sessionId=");
		builder.append(sessionId);
		builder.append(", invalidateSessionLink=");
		builder.append(invalidateSessionLink);
		builder.append(", baseApplicationUrl=");
		builder.append(baseApplicationUrl);
		builder.append(", activeUUID=");
		builder.append(activeUUID);
		builder.append(", baseServerUrl=");
		builder.append(baseServerUrl);
		builder.append("]");
		return builder.toString();
	}
}
