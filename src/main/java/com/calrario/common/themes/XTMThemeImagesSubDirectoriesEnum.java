/*
 * Names the three image subdirectories of a theme, with paths that always use forward slashes.
 */
package com.calrario.common.themes;

public enum XTMThemeImagesSubDirectoriesEnum {

    MAIN("/images/main"),
    LAYOUT("/images/layout"),
    PAGES("/images/pages");

    private String path;

    XTMThemeImagesSubDirectoriesEnum(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }


}
