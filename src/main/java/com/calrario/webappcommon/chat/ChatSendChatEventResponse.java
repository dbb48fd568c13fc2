/*
 * JAXB body carrying one timestamp id, rooted at an event element, the same root name that
 * ChatSendChatEventRequest uses. The no-argument constructor, which JAXB unmarshalling needs,
 * leaves the id null.
 */
package com.calrario.webappcommon.chat;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "event")
public class ChatSendChatEventResponse {

	private Long timestampId;

	public ChatSendChatEventResponse(Long timestampId) {
		this.timestampId = timestampId;
	}

	public ChatSendChatEventResponse() {
	}
	
	public Long getTimestampId() {
		return timestampId;
	}

	public void setTimestampId(Long timestampId) {
		this.timestampId = timestampId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChatSendChatEventResponse [timestampId=");
		builder.append(timestampId);
		builder.append("]");
		return builder.toString();
	}
	
    
}
