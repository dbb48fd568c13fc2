/*
 * Tells whether an event sends a message or marks messages as read.
 */
package com.calrario.webappcommon.chat.to;

public enum ChatSendEventType {
    SEND, READ
}
