/*
 * Holds three nullable Boolean chat settings. Each has a raw getter that can return null and an
 * is-getter that swaps null for a default. Email chat creation defaults to off, while letting
 * linguists create chats and showing avatars default to on. Code that must apply these defaults
 * should call the is-getters, not the raw ones.
 */
package com.calrario.webappcommon.chat.to;

public class ChatEmailConfigurationTO {
    private Boolean chatEnableEmailChatCreate;
    private Boolean chatAllowLinguistCreateChat;
    private Boolean chatDisplayAvatars;

    public Boolean getChatEnableEmailChatCreate() {
        return chatEnableEmailChatCreate;
    }

    /**
     * Unset becomes false: null gives false, TRUE gives true.
     */
    public boolean isChatEnableEmailChatCreate() {
        return chatEnableEmailChatCreate == null ? false : chatEnableEmailChatCreate;
    }

    public void setChatEnableEmailChatCreate(Boolean chatEnableEmailChatCreate) {
        this.chatEnableEmailChatCreate = chatEnableEmailChatCreate;
    }

    public Boolean getChatAllowLinguistCreateChat() {
        return chatAllowLinguistCreateChat;
    }

    /**
     * Unset becomes true: null gives true, FALSE gives false.
     */
    public boolean isChatAllowLinguistCreateChat() {
        return chatAllowLinguistCreateChat == null ? true : chatAllowLinguistCreateChat;
    }

    public void setChatAllowLinguistCreateChat(Boolean chatAllwoLinguistCreateChat) {
        this.chatAllowLinguistCreateChat = chatAllwoLinguistCreateChat;
    }

    public Boolean getChatDisplayAvatars() {
        return chatDisplayAvatars;
    }

    public void setChatDisplayAvatars(Boolean chatDisplayAvatars) {
        this.chatDisplayAvatars = chatDisplayAvatars;
    }

    /**
     * Like linguist creation, a null value here reads as true.
     */
    public boolean isChatDisplayAvatars() {
        return chatDisplayAvatars == null ? true : chatDisplayAvatars;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ChatEmailConfigurationTO [chatEnableEmailChatCreate=");
        builder.append(chatEnableEmailChatCreate);
        builder.append(", chatAllowLinguistCreateChat=");
        builder.append(chatAllowLinguistCreateChat);
        builder.append("]");
        return builder.toString();
    }

}
