/*
 * IMAGE and FILE are the values the upload detector gives uploaded files.
 */
package com.calrario.webappcommon.chat.to;

/**
 * Enum to determine type of chat event
 */
public enum ChatEventType {
    MESSAGE, USER_ADDED, IMAGE, FILE
}
