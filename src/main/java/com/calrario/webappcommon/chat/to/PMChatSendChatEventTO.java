/*
 * Mutable bean for one chat action. It holds the chat id, message text, a timestamp id, the send
 * type and a last timestamp id. Every field is a boxed type that can be null, and nothing ties
 * them together. The type field says whether the event sends a message or marks messages read.
 */
package com.calrario.webappcommon.chat.to;

/**
 * TO for sending chat message or notification of reading messages
 */
public class PMChatSendChatEventTO {
    private Long chatId;
    private String message;
    private Long timestampId;
    private ChatSendEventType type;
    private Long lastTimestampId;

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getTimestampId() {
        return timestampId;
    }

    public void setTimestampId(Long timestampId) {
        this.timestampId = timestampId;
    }

    public ChatSendEventType getType() {
        return type;
    }

    public void setType(ChatSendEventType type) {
        this.type = type;
    }

    public Long getLastTimestampId() {
        return lastTimestampId;
    }

    public void setLastTimestampId(Long lastTimestampId) {
        this.lastTimestampId = lastTimestampId;
    }

    @Override
    public String toString() {
        // Prints all five fields, nulls included as the text null. The message text is printed in
        // full, so logging this object writes the chat content to the log.
        StringBuilder builder = new StringBuilder();
        builder.append("PMChatSendChatEventTO [chatId=");
        builder.append(chatId);
        builder.append(", message=");
        builder.append(message);
        builder.append(", timestampId=");
        builder.append(timestampId);
        builder.append(", type=");
        builder.append(type);
        builder.append(", lastTimestampId=");
        builder.append(lastTimestampId);
        builder.append("]");
        return builder.toString();
    }
}
