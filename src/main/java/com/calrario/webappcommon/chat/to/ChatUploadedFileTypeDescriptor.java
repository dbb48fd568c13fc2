/*
 * Immutable result of file detection. It pairs the event type with a content type string, and
 * isImage gives a quick check on the type.
 */
package com.calrario.webappcommon.chat.to;

/**
 * Descriptor to carry information about detected uploaded file.
 */
public class ChatUploadedFileTypeDescriptor {
    private final ChatEventType fileType;
    private final String contentType;

    public ChatUploadedFileTypeDescriptor(ChatEventType fileType, String contentType) {
        this.fileType = fileType;
        this.contentType = contentType;
    }

    /**
     * A null fileType compares unequal here, so it gives false.
     */
    public boolean isImage() {
        return fileType == ChatEventType.IMAGE;
    }

    public ChatEventType getFileType() {
        return fileType;
    }

    public String getContentType() {
        return contentType;
    }
}
