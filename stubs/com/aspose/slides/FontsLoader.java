/*
 * Stand-in for com.aspose.slides.FontsLoader of a presentation library that no reachable registry
 * serves and that this code uses only to register font folders. Nothing renders presentations
 * here, so the folders are not used.
 */
package com.aspose.slides;

public final class FontsLoader {
    private FontsLoader() {
    }

    public static void loadExternalFonts(String[] folders) {
    }
}
