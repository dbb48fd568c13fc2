/*
 * A file uploaded to the temporary upload area, known by its path relative to that area.
 */
package com.calrario.common.file.diskfile;

import java.io.Serializable;

public class TempUploadFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String relativePath;

    public TempUploadFile(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getRelativePath() {
        return relativePath;
    }
}
