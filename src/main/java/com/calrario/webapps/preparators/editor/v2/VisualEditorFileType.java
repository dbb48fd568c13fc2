/*
 * Declares four fixed constants whose declaration order sets their ordinal values.
 */
package com.calrario.webapps.preparators.editor.v2;

/**
 * Enum which describes file types that require 'visual context' in editor.
 * 
 */
public enum VisualEditorFileType {
    AEM_SITECORE, INDESIGN, HTML, XML;
}
