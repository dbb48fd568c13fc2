/*
 * Two editor modes, standard and visual, with no data attached.
 */
package com.calrario.webapps.preparators.editor.v2;

public enum EditorModeEnum {
    STANDARD,
    VISUAL;
    
}
