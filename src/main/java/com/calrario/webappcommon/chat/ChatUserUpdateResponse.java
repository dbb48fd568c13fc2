/*
 * Holds the result of changing who is in a chat: the users added, the users removed and the chat's
 * id. Both lists start empty rather than null.
 */
package com.calrario.webappcommon.chat;

import com.google.common.collect.Lists;
import com.calrario.webappcommon.chat.to.ChatUserDescriptorTO;

import java.util.List;

public class ChatUserUpdateResponse {
    /**
     * Getters hand back this same list object, so a caller that appends to it changes this
     * response.
     */
    private List<ChatUserDescriptorTO> chatUserAdded = Lists.newArrayList();
    private List<ChatUserDescriptorTO> chatUserRemoved = Lists.newArrayList();
    private Long chatId;

    public List<ChatUserDescriptorTO> getChatUserAdded() {
        return chatUserAdded;
    }

    public void setChatUserAdded(List<ChatUserDescriptorTO> chatUserAdded) {
        this.chatUserAdded = chatUserAdded;
    }

    public List<ChatUserDescriptorTO> getChatUserRemoved() {
        return chatUserRemoved;
    }

    public void setChatUserRemoved(List<ChatUserDescriptorTO> chatUserRemoved) {
        this.chatUserRemoved = chatUserRemoved;
    }

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }
}
