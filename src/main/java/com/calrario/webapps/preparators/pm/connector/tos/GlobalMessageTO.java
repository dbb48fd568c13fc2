/*
 * A global message sent to an application through its data connector: a title and a content.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import java.io.Serializable;

public class GlobalMessageTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String messageTitle;

	private String messageContent;

	public GlobalMessageTO() {}

	public GlobalMessageTO(String messageTitle, String messageContent) {
		this.messageTitle = messageTitle;
		this.messageContent = messageContent;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}
}
