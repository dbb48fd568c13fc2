/*
 * JAXB request body, rooted at an events element, asking for a chat's events: the chat descriptor,
 * an optional init mode and the last visible timestamp id. ChatObjectsValidator accepts it only
 * when the chat descriptor is usable; the other two fields may stay null.
 */
package com.calrario.webappcommon.chat;

import com.calrario.webappcommon.chat.to.ChatDescriptorTO;
import com.calrario.webappcommon.chat.to.ChatInitEnum;

import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@Data
@XmlRootElement(name = "events")
public class ChatGetChatEventsRequest {

	private ChatInitEnum init;
	
	private Long lastVisibleTimestampId;
	
	private ChatDescriptorTO chatDescriptor;

	public ChatGetChatEventsRequest() {

	}

	public ChatGetChatEventsRequest(ChatDescriptorTO chatDescriptor) {
		this.chatDescriptor = chatDescriptor;
	}

	public ChatGetChatEventsRequest(ChatDescriptorTO chatDescriptor, ChatInitEnum init) {
		this.init = init;
		this.chatDescriptor = chatDescriptor;
	}

	public ChatGetChatEventsRequest(ChatDescriptorTO chatDescriptor, ChatInitEnum init,
			 Long lastVisibleTimestampId) {
		this.init = init;
		this.lastVisibleTimestampId = lastVisibleTimestampId;
		this.chatDescriptor = chatDescriptor;
	}

	public ChatInitEnum getInit() {
		return init;
	}

	public Long getLastVisibleTimestampId() {
		return lastVisibleTimestampId;
	}

	public ChatDescriptorTO getChatDescriptor() {
		return chatDescriptor;
	}

	public void setInit(ChatInitEnum init) {
		this.init = init;
	}

	public void setLastVisibleTimestampId(Long lastVisibleTimestampId) {
		this.lastVisibleTimestampId = lastVisibleTimestampId;
	}

	public void setChatDescriptor(ChatDescriptorTO chatDescriptor) {
		this.chatDescriptor = chatDescriptor;
	}

}
