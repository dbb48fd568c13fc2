/*
 * Points at one file inside an open zip archive. It keeps the ZipFile that listed it, so its
 * content can be streamed later, and a prefix naming the nested archives it came from. Name and
 * extension are derived from the entry name. Streams can only be opened while the owning
 * DiskZipFile is still open.
 */
package com.calrario.common.file.diskfile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DiskZipFileEntry {

    private ZipFile          zipFile;

    private ZipEntry            zipEntry;

    private String              originalFileName;

    private String prefix;

    private String baseDir = null;

    private String extension = null;

    private boolean translatable = false;

    public DiskZipFileEntry(ZipFile zipFile, ZipEntry zipEntry, String prefix) {
        super();
        this.zipFile = zipFile;
        this.zipEntry = zipEntry;
        this.prefix = prefix;
    }

    public String obtainName() {
        String result = "";
        // prefix must not be null; DiskZipFile sets it to "" before creating entries. The prefix
        // is joined with File.separator, then every backslash becomes "/". For example, prefix
        // "b.zip" and entry "x.txt" give "b.zip/x.txt" on any platform.
        if (prefix.isEmpty()) {
            result = this.zipEntry.getName();
        } else {
            result = prefix + File.separator + this.zipEntry.getName();
        }
        return result.replaceAll("\\\\", "/");
    }

    public String obtainExtension() {
        if (this.extension == null) {
            String fileName = this.zipEntry.getName();
            // Same rule as DiskZipFile.getExtension: "a.txt" gives "txt" and "a.docx" gives
            // "docx".
            if (fileName.matches(".+[.][a-zA-Z]{3,4}$")) { // 3 or 4 letters extension
                this.extension = fileName.substring(fileName.lastIndexOf('.') + 1);
            } else {
                this.extension = "";
            }
        }
        return this.extension;
    }

    public long getSize() {
        // Gives -1 without an entry; ZipEntry.getSize also returns -1 when the size is unknown.
        long size = this.zipEntry == null ? -1 : this.zipEntry.getSize();
        return size;
    }

    public InputStream obtainFileStream() throws IOException {
        // Each call opens a new stream over the shared ZipFile, and the caller must close it.
        InputStream stream = zipFile.getInputStream(zipEntry);
        return stream;
    }

    /**
     * @return the baseDir
     */
    public String getBaseDir() {
        return this.baseDir;
    }

    /**
     * @param baseDir
     *            the baseDir to set
     */
    public void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
    }

    /**
     * @return the translatable
     */
    public boolean isTranslatable() {
        return translatable;
    }

    /**
     * @param translatable
     *            the translatable to set
     */
    public void setTranslatable(boolean translatable) {
        this.translatable = translatable;
    }

    public String getOriginalFileName() {
        return this.originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }
}
