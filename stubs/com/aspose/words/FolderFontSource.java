/*
 * Stand-in for com.aspose.words.FolderFontSource: a font folder as a font source of the
 * word-processing library's settings.
 */
package com.aspose.words;

public class FolderFontSource extends FontSourceBase {
    private final String folderPath;

    /** Only the folder is kept; nothing here reads fonts from subfolders. */
    public FolderFontSource(String folderPath, boolean scanSubfolders) {
        this.folderPath = folderPath;
    }

    public String getFolderPath() {
        return folderPath;
    }
}
