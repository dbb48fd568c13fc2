/*
 * Possible states of HTML file generation, with a separate source-ready stage and an error state.
 */
package com.calrario.webapps.preparators.editor.v2.htmleditor;

/**
 * Status for both html ready files and source html files conversion.
 */
public enum HtmlEditorFilesGenerationStatusEnum {
    IN_PROGRESS, SOURCE_READY, READY, ERROR
}
