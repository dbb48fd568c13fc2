/*
 * Extends UserLoginDTO with a list of EditorXliffUnpack entries and is the payload
 * EditorXliffUnpackCheckerPreparator hands to WebappPreparator. The setter stores the list
 * reference as given, without checking it.
 */
package com.calrario.webapps.preparators.editor;

import java.util.List;

public class EditorXliffUnpackCheckerDTO extends UserLoginDTO {

    private static final long serialVersionUID = -5053294891507947078L;

    private List<EditorXliffUnpack> editorXliffUnpacks;

    public EditorXliffUnpackCheckerDTO() {
        super();
    }

    public List<EditorXliffUnpack> getEditorXliffUnpacks() {
        return editorXliffUnpacks;
    }

    public void setEditorXliffUnpacks(List<EditorXliffUnpack> editorXliffUnpacks) {
        this.editorXliffUnpacks = editorXliffUnpacks;
    }
}
