/*
 * Ties one language to its list of file data and an index marking the current file.
 * getCurrentFileName resolves that index to a display name taken from the file's XLIFF descriptor.
 * The class is Serializable, and its fixed serialVersionUID keeps older streams readable after
 * compatible field changes.
 */
package com.calrario.webapps.preparators.editor.v2;

import java.io.Serializable;
import java.util.List;

public class LanguageToFileGeneralData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String language;

    private List<FileGeneralData> files;

    /**
     * Index into files. A null here is treated as 0 by getCurrentFileName.
     */
    private Integer currentFile;

    private boolean preTranslationLanguage;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }

    public List<FileGeneralData> getFiles() {
        return files;
    }

    public void setFiles(final List<FileGeneralData> files) {
        this.files = files;
    }

    public Integer getCurrentFile() {
        return currentFile;
    }

    /**
     * Uses index 0 when currentFile is null and prefers the relative name over the plain file
     * name. Example: with currentFile null, relative name "a/b.xlf" and file name "b.xlf", it
     * returns "a/b.xlf"; if the relative name is null, it returns "b.xlf". It throws if files is
     * null, or if the index falls outside the list, as it does when the list is empty.
     */
    public String getCurrentFileName() {
        final XliffFileDescriptor xliffDescriptor =
                files.get(currentFile != null ? currentFile : 0).getXliffFileDescriptor();
        final String filename =
                xliffDescriptor.getXliffRelativeName() == null ? xliffDescriptor.getXliffFileName()
                        : xliffDescriptor.getXliffRelativeName();

        return filename;
    }

    public void setCurrentFile(final Integer currentFile) {
        this.currentFile = currentFile;
    }

    public boolean isPreTranslationLanguage() {
        return preTranslationLanguage;
    }

    public void setPreTranslationLanguage(final boolean preTranslationLanguage) {
        this.preTranslationLanguage = preTranslationLanguage;
    }

    @Override
    public String toString() {
        return "LanguageToFileGeneralData [" + language + "," + files + ":c=" + currentFile + "]";
    }
}
