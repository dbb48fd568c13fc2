/*
 * Selects which kind of unit a find action in the editor looks for.
 */
package com.calrario.webapps.preparators.editor.v2.htmleditor;

/**
 * Define the type of unit to search.
 */
public enum HtmlEditorActionFindUnitType {
    INCOMPLETE, COMMENTED, MT_MATCHED
}
