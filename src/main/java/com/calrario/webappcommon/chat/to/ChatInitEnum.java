/*
 * Enum whose only constant is INIT.
 */
package com.calrario.webappcommon.chat.to;

public enum ChatInitEnum {
    INIT
}
