/*
 * JAXB response body, rooted at a chats element, listing the available chats and the ids of unread
 * chats. It also carries an upload size limit, the logged user descriptor id and an email
 * configuration. Only availableChats and unreadChatIds take part in equality, hashing and
 * toString; the other three fields are ignored by them.
 */
package com.calrario.webappcommon.chat;

import com.calrario.webappcommon.chat.to.ChatEmailConfigurationTO;
import com.calrario.webappcommon.chat.to.ChatTO;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "chats")
public class ChatGetChatsResponse {


	
    private List<ChatTO> availableChats;
    private List<Long> unreadChatIds;
    private Integer maxUploadFileSize;
	private Long loggedUserDescriptorId;
	private ChatEmailConfigurationTO emailConfiguration;

	public ChatGetChatsResponse() {
		
	}

	/**
	 * Unread ids come first and available chats second, the reverse of the field order. Because
	 * the two lists have different element types, a swapped call fails to compile.
	 */
	public ChatGetChatsResponse(List<Long> unreadChatIds, List<ChatTO> availableChats) {
		this.availableChats = availableChats;
		this.unreadChatIds = unreadChatIds;
	}

	public List<ChatTO> getAvailableChats() {
		return availableChats;
	}
	
	public void setAvailableChats(List<ChatTO> availableChats) {
		this.availableChats = availableChats;
	}

	public List<Long> getUnreadChatIds() {
		return unreadChatIds;
	}

	public void setUnreadChatIds(List<Long> unreadChatIds) {
		this.unreadChatIds = unreadChatIds;
	}
	
	public Integer getMaxUploadFileSize() {
		return maxUploadFileSize;
	}

	public void setMaxUploadFileSize(Integer maxUploadFileSize) {
		this.maxUploadFileSize = maxUploadFileSize;
	}
	
	public Long getLoggedUserDescriptorId() {
		return loggedUserDescriptorId;
	}

	public void setLoggedUserDescriptorId(Long loggedUserDescriptorId) {
		this.loggedUserDescriptorId = loggedUserDescriptorId;
	}

	public ChatEmailConfigurationTO getEmailConfiguration() {
		return emailConfiguration;
	}

	public void setEmailConfiguration(ChatEmailConfigurationTO emailConfiguration) {
		this.emailConfiguration = emailConfiguration;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ChatGetChatsResponse [availableChats=");
		builder.append(availableChats);
		builder.append(", unreadChatIds=");
		builder.append(unreadChatIds);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public int hashCode() {
		// Hashes availableChats and then unreadChatIds, with null counting as 0. For example, both
		// null gives 31*(31*1+0)+0 = 961, consistent with equals over the same two fields.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((availableChats == null) ? 0 : availableChats.hashCode());
		result = prime * result + ((unreadChatIds == null) ? 0 : unreadChatIds.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so subclasses never compare equal. Each list matches
		// when both are null or List.equals holds, which compares elements in order.
		if (getClass() != obj.getClass())
			return false;
		ChatGetChatsResponse other = (ChatGetChatsResponse) obj;
		if (availableChats == null) {
			if (other.availableChats != null)
				return false;
		} else if (!availableChats.equals(other.availableChats))
			return false;
		if (unreadChatIds == null) {
			if (other.unreadChatIds != null)
				return false;
		} else if (!unreadChatIds.equals(other.unreadChatIds))
			return false;
		return true;
	}

}
