/*
 * Immutable record of one session: user id, user name, client name and session id.
 */
package com.calrario.webappcommon.utilities.dto;

public class UserSpyDataTO {

	private String userID;
	private String userName;
	private String clientName;
	private String sessionId;
	
	/**
	 * All four values are set only here, and there are no setters.
	 */
	public UserSpyDataTO(
			String userID,
			String userName,
			String clientName,
			String sessionId) {
		super();
		this.userID = userID;
		this.userName = userName;
		this.clientName = clientName;
		this.sessionId = sessionId;
	}

	public String getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public String getClientName() {
		return clientName;
	}

	public String getSessionId() {
		return sessionId;
	}
	
}
