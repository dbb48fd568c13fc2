/*
 * One event of a chat: its timestamp id, the chat, the type (message, user added, image or file),
 * the text and the user who sent it.
 */
package com.calrario.webappcommon.chat.to;

public class ChatEventTO {

	private Long timestampId;
	private Long chatId;
	private ChatEventType type;
	private String message;
	private Long userId;

	public Long getTimestampId() {
		return timestampId;
	}

	public void setTimestampId(Long timestampId) {
		this.timestampId = timestampId;
	}

	public Long getChatId() {
		return chatId;
	}

	public void setChatId(Long chatId) {
		this.chatId = chatId;
	}

	public ChatEventType getType() {
		return type;
	}

	public void setType(ChatEventType type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}
}
