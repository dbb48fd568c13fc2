/*
 * JAXB request body rooted at a users element, holding a chat id and a list of user descriptors.
 * Both fields start null and are set only through setters.
 */
package com.calrario.webappcommon.chat;

import com.calrario.webappcommon.chat.to.ChatUserDescriptorTO;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "users")
public class ChatUpdateChatUserRequest {
	
	private Long chatId;
	
	private List<ChatUserDescriptorTO> user;

	public Long getChatId() {
		return chatId;
	}

	public void setChatId(Long chatId) {
		this.chatId = chatId;
	}

	public List<ChatUserDescriptorTO> getUser() {
		return user;
	}

	public void setUser(List<ChatUserDescriptorTO> user) {
		this.user = user;
	}
	
}
