/*
 * One chat available to the user: its id and its key.
 */
package com.calrario.webappcommon.chat.to;

public class ChatTO {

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
