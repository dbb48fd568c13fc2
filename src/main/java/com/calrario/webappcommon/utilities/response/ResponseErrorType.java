/*
 * Pairs each error kind with the hyphenated string that responses carry, such as the
 * session-expired result text and JSON key.
 */
package com.calrario.webappcommon.utilities.response;

public enum ResponseErrorType {
    SESSION_EXPIRED("session-expired"),
    UUST_ERROR("uust-error");

    private final String stringValue;

    ResponseErrorType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
