/*
 * Reasons a chat file upload can fail when it is refused.
 */
package com.calrario.webappcommon.chat.to;

public enum ChatFileUploadErrorEnum {
    INTERNAL_ERROR, SIZE_LIMIT_EXCEEDED
}
