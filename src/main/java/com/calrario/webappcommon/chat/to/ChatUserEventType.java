/*
 * Tells a project manager joining apart from any other user joining.
 */
package com.calrario.webappcommon.chat.to;

/**
 * Types of events when new users are added
 */
public enum ChatUserEventType {
    PM_ADDED, USER_ADDED
}
