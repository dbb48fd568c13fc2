/*
 * JAXB response body, rooted at an events element, for a chat events request. It carries a list of
 * events plus the chat configuration, a moreEvents value, the last read timestamp id and the
 * logged user's descriptor id. The constructors fill only the event list and moreEvents; every
 * other field comes through setters.
 */
package com.calrario.webappcommon.chat;

import com.calrario.webappcommon.chat.to.ChatConfigurationTO;
import com.calrario.webappcommon.chat.to.ChatEventTO;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "events")
public class ChatGetChatEventsResponse {

	private ChatConfigurationTO chatConfiguration;
	private List<ChatEventTO> chatEvents;
	private Long moreEvents;
	private Long lastReadTimestampId;
	/**
	 * Left out of toString, hashCode and equals, so two responses that differ only in this id
	 * compare equal and hash alike.
	 */
	private Long loggedUserDescriptorId;
	
	public ChatGetChatEventsResponse() {
		
	}
	
	public ChatGetChatEventsResponse(List<ChatEventTO> chatEvents) {
		this.chatEvents = chatEvents;
	}
	/**
	 * moreEvents is stored as given, null included; chatConfiguration and lastReadTimestampId stay
	 * null until set.
	 */
	public ChatGetChatEventsResponse(List<ChatEventTO> chatEvents, Long moreEvents) {
		this.chatEvents = chatEvents;
		this.moreEvents = moreEvents;
	}
	public ChatConfigurationTO getChatConfiguration() {
		return chatConfiguration;
	}
	public void setChatConfiguration(ChatConfigurationTO chatConfiguration) {
		this.chatConfiguration = chatConfiguration;
	}
	public List<ChatEventTO> getChatEvents() {
		return chatEvents;
	}
	public void setChatEvents(List<ChatEventTO> chatEvents) {
		this.chatEvents = chatEvents;
	}
	public Long getLastReadTimestampId() {
		return lastReadTimestampId;
	}
	public void setLastReadTimestampId(Long lastReadTimestampId) {
		this.lastReadTimestampId = lastReadTimestampId;
	}
	
	public Long getMoreEvents() {
		return moreEvents;
	}

	public void setMoreEvents(Long moreEvents) {
		this.moreEvents = moreEvents;
	}
	
	public Long getLoggedUserDescriptorId() {
		return loggedUserDescriptorId;
	}

	public void setLoggedUserDescriptorId(Long loggedUserDescriptorId) {
		this.loggedUserDescriptorId = loggedUserDescriptorId;
	}

	@Override
	public String toString() {
		return "ChatGetChatEventsResponse [chatConfiguration=" + chatConfiguration + ", chatEvents=" + chatEvents
				+ ", moreEvents=" + moreEvents + ", lastReadTimestampId=" + lastReadTimestampId + "]";
	}

	@Override
	public int hashCode() {
		// Hashes chatConfiguration, chatEvents, lastReadTimestampId and moreEvents in that order,
		// with null counting as 0. For example, only moreEvents=5L set gives 31, then 961, then
		// 29791, then 29791*31+5 = 923526.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((chatConfiguration == null) ? 0 : chatConfiguration.hashCode());
		result = prime * result + ((chatEvents == null) ? 0 : chatEvents.hashCode());
		result = prime * result + ((lastReadTimestampId == null) ? 0 : lastReadTimestampId.hashCode());
		result = prime * result + ((moreEvents == null) ? 0 : moreEvents.hashCode());
		return result;
	}

	/**
	 * Requires exactly the same runtime class, so a subclass instance is never equal. Each of the
	 * four fields matches when both are null or equals holds; lists compare element by element in
	 * order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ChatGetChatEventsResponse other = (ChatGetChatEventsResponse) obj;
		if (chatConfiguration == null) {
			if (other.chatConfiguration != null)
				return false;
		} else if (!chatConfiguration.equals(other.chatConfiguration))
			return false;
		if (chatEvents == null) {
			if (other.chatEvents != null)
				return false;
		} else if (!chatEvents.equals(other.chatEvents))
			return false;
		if (lastReadTimestampId == null) {
			if (other.lastReadTimestampId != null)
				return false;
		} else if (!lastReadTimestampId.equals(other.lastReadTimestampId))
			return false;
		if (moreEvents == null) {
			if (other.moreEvents != null)
				return false;
		} else if (!moreEvents.equals(other.moreEvents))
			return false;
		return true;
	}
}
