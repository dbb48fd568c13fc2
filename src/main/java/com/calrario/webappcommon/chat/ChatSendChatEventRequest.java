/*
 * JAXB request body, rooted at an event element, for sending one chat event: chat id, message,
 * event type, the sender's user id and a last timestamp id. It can be built with the four-argument
 * constructor, with create from a PMChatSendChatEventTO plus a user id, or empty and filled
 * through setters.
 */
package com.calrario.webappcommon.chat;

import com.calrario.webappcommon.chat.to.ChatSendEventType;
import com.calrario.webappcommon.chat.to.PMChatSendChatEventTO;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "event")
public class ChatSendChatEventRequest {

	private Long chatId;
	private String message;
	private Long lastTimestampId;
	private ChatSendEventType type;
	private Long userId;

	
	/**
	 * Leaves lastTimestampId null; use create or setLastTimestampId when that value is needed.
	 */
	public ChatSendChatEventRequest(Long chatId, String message, ChatSendEventType type, Long userId) {
		this.chatId = chatId;
		this.message = message;
		this.type = type;
		this.userId = userId;
	}

	/**
	 * Copies chat id, message, type and last timestamp id from eventTO, but takes the user id from
	 * the caller rather than from the transfer object. A null eventTO throws NullPointerException.
	 */
	public static ChatSendChatEventRequest create(PMChatSendChatEventTO eventTO, Long userId) {
		ChatSendChatEventRequest instance = new ChatSendChatEventRequest();
		instance.chatId = eventTO.getChatId();
		instance.message = eventTO.getMessage();
		instance.type = eventTO.getType();
		instance.lastTimestampId = eventTO.getLastTimestampId();
		instance.userId = userId;
		return instance;
	}
	
	
	public ChatSendChatEventRequest() {

	}



	public Long getChatId() {
		return chatId;
	}

	public void setChatId(Long chatId) {
		this.chatId = chatId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ChatSendEventType getType() {
		return type;
	}

	public void setType(ChatSendEventType type) {
		this.type = type;
	}

	public Long getLastTimestampId() {
		return lastTimestampId;
	}

	public void setLastTimestampId(Long lastTimestampId) {
		this.lastTimestampId = lastTimestampId;
	}

	
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "ChatSendChatEventRequest [chatId=" + chatId + ", message=" + message + ", lastTimestampId="
				+ lastTimestampId + ", type=" + type + ", userId=" + userId + "]";
	}

	
	

}
