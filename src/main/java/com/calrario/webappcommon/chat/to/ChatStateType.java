/*
 * States a chat can be in for one user, based on whether that user and the other side are active.
 * Two further states cover chats shut down by errors and chats cancelled or closed.
 */
package com.calrario.webappcommon.chat.to;

public enum ChatStateType {
    /**
     * User himself is on and other user is available too.
     * All is OK. The chat is started
     */
    AVAILABLE_AND_ON,
    /**
     * User himself is off but other user wants to start the chat.
     */
    AVAILABLE_AND_OFF,
    /**
     * Other user is inactive so user himself should know about it.
     */
    NOT_AVAILABLE,
    /**
     * The chat is disabled because of errors.
     */
    DISABLED_BY_ERRORS,
    /**
     * The chat was cancelled due to some issues or closed
     */
    CHANNEL_CANCELLED
}
