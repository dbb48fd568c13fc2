/*
 * Names a chat, either by its id or by its key (project, users, languages and type);
 * ChatObjectsValidator accepts either.
 */
package com.calrario.webappcommon.chat.to;

public class ChatDescriptorTO {

	private Long id;
	private ChatKeyDescriptorTO keyDescriptor;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ChatKeyDescriptorTO getKeyDescriptor() {
		return keyDescriptor;
	}

	public void setKeyDescriptor(ChatKeyDescriptorTO keyDescriptor) {
		this.keyDescriptor = keyDescriptor;
	}
}
