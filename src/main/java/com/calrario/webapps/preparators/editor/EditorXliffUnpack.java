/*
 * Wraps a single nullable editor XLIFF id; EditorXliffUnpackCheckerDTO carries a list of these.
 */
package com.calrario.webapps.preparators.editor;

/**
 * Unpack entity description
 */
public class EditorXliffUnpack {
    private Long editorXliffId;

    public Long getEditorXliffId() {
        return editorXliffId;
    }

    public void setEditorXliffId(Long editorXliffId) {
        this.editorXliffId = editorXliffId;
    }
}
