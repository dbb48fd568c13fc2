/*
 * Binds an EditorXliffUnpackCheckerDTO to an editor URL and action by passing all three unchanged
 * to WebappPreparator.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

public class EditorXliffUnpackCheckerPreparator extends WebappPreparator {

    public EditorXliffUnpackCheckerPreparator(String editorUrl, String action, EditorXliffUnpackCheckerDTO dto) {
        super(editorUrl, action, dto);
    }
}
