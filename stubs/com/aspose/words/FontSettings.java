/*
 * Stand-in for com.aspose.words.FontSettings: the process-wide list of font sources of the
 * word-processing library, which no reachable registry serves. It keeps the list that is set.
 */
package com.aspose.words;

public class FontSettings {
    private static final FontSettings DEFAULT_INSTANCE = new FontSettings();

    private FontSourceBase[] fontsSources = new FontSourceBase[0];

    public static FontSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public synchronized FontSourceBase[] getFontsSources() {
        return fontsSources.clone();
    }

    public synchronized void setFontsSources(FontSourceBase[] sources) {
        fontsSources = sources.clone();
    }
}
