package com.calrario.xtmcommon.registry.helpers;

/**
 * Additional configuration for reversing to HTML.
 *
 */
public interface IReversingHtmlSettings {
    
    /**
     * Indicates whether character entity references should be converted into the characters of UTF-8 during the reversing to the HTML formats.
     *
     * */
    boolean isConvertingCharacterEntitiesInTarget();
}
