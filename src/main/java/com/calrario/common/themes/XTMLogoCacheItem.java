/*
 * A cached client logo: its bytes, the file they were read from (null for an uploaded logo) and
 * that file's modification time. The logo is available while it has bytes.
 */
package com.calrario.common.themes;

import java.io.ByteArrayInputStream;

public class XTMLogoCacheItem {

    private ByteArrayInputStream stream;
    private String filePath;
    private long lastModified;

    public XTMLogoCacheItem(ByteArrayInputStream stream) {
        this.stream = stream;
    }

    public XTMLogoCacheItem(ByteArrayInputStream stream, String filePath, long lastModified) {
        this.stream = stream;
        this.filePath = filePath;
        this.lastModified = lastModified;
    }

    public boolean isAvailable() {
        return stream != null;
    }

    /**
     * The stream is rewound, so every reader gets the whole logo.
     */
    public ByteArrayInputStream getStream() {
        if (stream != null) {
            stream.reset();
        }
        return stream;
    }

    public void setStream(ByteArrayInputStream stream) {
        this.stream = stream;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
