/*
 * A user added to or removed from a chat: the user id, the user's client and whether the user
 * joined as project manager or as other user.
 */
package com.calrario.webappcommon.chat.to;

public class ChatUserDescriptorTO {

	private Long userId;
	private String client;
	private ChatUserEventType type;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public ChatUserEventType getType() {
		return type;
	}

	public void setType(ChatUserEventType type) {
		this.type = type;
	}
}
