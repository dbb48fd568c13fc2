/*
 * A File that also carries a base directory, a relative path and extension that are computed
 * lazily, a translatable flag that defaults to false, and an original file name stored with a
 * lowercased extension. The relative path and extension are cached on first read. setBaseDir
 * clears only the relative-path cache, since the extension depends on the fixed pathname alone.
 */
package com.calrario.common.file.diskfile;

import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.file.XTMFileInputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Extends the default java.io.File with a base directory, a relative path,
 * an extension and translatability information.
 */
public class DiskFile extends File {
    private static final long serialVersionUID = 1L;

    private String originalFileName;

    private String baseDir = null;
    private String relativePath = null;
    private String extension = null;

    // By default the file is not translatable until not set otherwise.
    private boolean translatable = false;

    /**
     * Creates an instance of a DiskFile class.
     * @param pathname A String giving a path to a disk.
     */
    public DiskFile(String pathname) {
        super(pathname);
    }

    /**
     * Getter for the "relativePath" property.
     * @return relativePath    Returns a "relativePath" property.
     */
    public String getRelativePath() {
        if (relativePath == null) {
            String absolutePath = getAbsolutePath();
            // Both sides are lowercased and "/" in baseDir becomes the platform separator. With baseDir "C:/in" and
            // absolute path "C:\in\a\b.txt" the test passes, and substring(6) skips the base and
            // its separator to give "a\b.txt"; a base that ends with a separator is skipped alone.
            if ((absolutePath != null) && (baseDir != null)
                    && (absolutePath.length() > baseDir.length())
                    && absolutePath.toLowerCase().startsWith(
                            baseDir.toLowerCase().replace('/', File.separatorChar))) {
                relativePath = absolutePath.substring(baseDir.replace('/', File.separatorChar).endsWith(File.separator) ? baseDir.length() : baseDir.length() + 1);
            } else {
                // The value is empty rather than null, so the miss is cached and not retried until
                // setBaseDir clears it.
                relativePath = "";
            }
        }
        return relativePath;
    }

    /**
     * Getter for the "extension" property.
     * @return extension    Returns an "extension" property.
     */
    public String getExtension() {
        if (extension == null) {
            String fileName = getName();
            // Requires at least one character, a dot, and three or four ASCII letters at the end,
            // so "a.mp3" has no extension.
            if (fileName.matches(".+[.][a-zA-Z]{3,4}$")) {
                // The text after the last dot is taken: "a.docx" gives "docx" and "a.txt" gives
                // "txt", without the dot.
                extension = fileName.substring(fileName.lastIndexOf('.') + 1);
            } else {
                extension = "";
            }
        }
        return extension;
    }

    /**
     * Getter for the "baseDir" property.
     * @return baseDir    Returns a "baseDir" property.
     */
    public String getBaseDir() {
        return baseDir;
    }

    /**
     * Setter for the "baseDir" property.
     * @param baseDir Sets a "baseDir" property.
     */
    public void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
        // Clearing the cached relative path makes the next getRelativePath recompute it against
        // the new base.
        this.relativePath = null;
    }

    /**
     * Getter for the "fileStream" property.
     * @return InputStream Returns "fileStream" property.
     */
    public InputStream getFileStream() {
        InputStream stream = null;
        // Returns null both for a missing file and for a failed open. The caller owns a returned
        // stream and must close it; otherwise finalization logs it as leaked.
        if (this.exists()) {
            try {
                stream = new XTMFileInputStream(this);
            } catch (IOException e) {
                stream = null;
            }
        }
        return stream;
    }

    /**
     * Getter for the "translatable" property.
     * @return Returns "translatable" property.
     */
    public boolean isTranslatable() {
        return translatable;
    }

    /**
     * Setter for the "translatable" property.
     * @param translatable Sets a "translatable" property.
     */
    public void setTranslatable(boolean translatable) {
        this.translatable = translatable;
    }

    /**
     * Getter for an originalFileName property.
     * @return originalFileName property.
     */
    public String getOriginalFileName() {
        return originalFileName;
    }

    /**
     * Setter for an originalFileName property.
     * @param originalFileName property this method will use lower case of the extension for original file name.
     */
    public void setOriginalFileName(String originalFileName) {
        // The name passes through FileExtensionsUtils.lowercaseExtension before it is stored, so
        // the getter returns that form, not the raw argument.
        this.originalFileName = FileExtensionsUtils.lowercaseExtension(originalFileName);
    }
}
