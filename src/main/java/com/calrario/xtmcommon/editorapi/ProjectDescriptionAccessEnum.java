/*
 * Who may see the project description; isAccessToLsp is true only for LSP_ONLY and
 * LINGUIST_AND_LSP.
 */
package com.calrario.xtmcommon.editorapi;

public enum ProjectDescriptionAccessEnum {
    NO,
    LINGUIST_ONLY,
    LSP_ONLY,
    LINGUIST_AND_LSP;

    public boolean isAccessToLsp() {
        return this == LSP_ONLY || this == ProjectDescriptionAccessEnum.LINGUIST_AND_LSP;
    }

}
