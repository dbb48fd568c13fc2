/*
 * Whether to populate a match: even if inlines differ, normally, or not at all.
 */
package com.calrario.xtmcommon.editorapi;

public enum PopulateMatchEnum {
    POPULATE_EVEN_IF_INLINES_DIFERENT,
    POPULATE,
    NOT_POPULATE,
}
