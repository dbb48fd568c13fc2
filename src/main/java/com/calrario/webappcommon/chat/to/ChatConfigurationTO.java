/*
 * The configuration of a chat for the logged user: the chat id and the state the chat is in for
 * that user.
 */
package com.calrario.webappcommon.chat.to;

public class ChatConfigurationTO {

	private Long chatId;
	private ChatStateType state;

	public Long getChatId() {
		return chatId;
	}

	public void setChatId(Long chatId) {
		this.chatId = chatId;
	}

	public ChatStateType getState() {
		return state;
	}

	public void setState(ChatStateType state) {
		this.state = state;
	}
}
