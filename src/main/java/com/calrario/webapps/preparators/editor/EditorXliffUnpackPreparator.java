/*
 * Like the checker preparator, but passes a full EditorXliffUnpackDTO to WebappPreparator with the
 * URL and action.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

public class EditorXliffUnpackPreparator extends WebappPreparator {

    public EditorXliffUnpackPreparator(String editorUrl, String action, EditorXliffUnpackDTO dto) {
        super(editorUrl, action, dto);
    }
}
