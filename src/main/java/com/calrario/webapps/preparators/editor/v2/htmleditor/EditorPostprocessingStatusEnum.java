/*
 * Two-state flag recording whether an editor file has been postprocessed.
 */
package com.calrario.webapps.preparators.editor.v2.htmleditor;

/**
 * Postprocessing status of editor files.
 */
public enum EditorPostprocessingStatusEnum {
    NOT_PROCESSED, PROCESSED
}
