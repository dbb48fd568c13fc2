/*
 * Lists the three client logo kinds with their upload limits, the base file name searched for in a
 * client's logos directory, and the theme image key used when no uploaded file is found.
 */
package com.calrario.common.themes;

public enum XTMLogoTypeEnum {

    /**
     * Arguments are max width, max height, max size, file name and theme key, in constructor
     * order.
     */
    LOGO_BIG(300, 150, 2000000, "logo", "LOGO"),
    LOGO_SMALL(120, 60, 1000000, "logo_small", "LOGO_SMALL"),
    ICON(30, 30, 100000, "favicon", "FAV_ICON");

    private int maxWidth;
    private int maxHeight;
    private long maxSize;
    private String fileName;
    @SuppressWarnings("PMD.ImmutableField")
    private String themeKey;

    XTMLogoTypeEnum(int maxWidth, int maxHeight, long maxSize, String fileName, String themeKey) {

        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
        this.fileName = fileName;
        this.themeKey = themeKey;

    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public String getFileName() {
        return fileName;
    }

    public String getThemeKey() {
        return themeKey;
    }

}
