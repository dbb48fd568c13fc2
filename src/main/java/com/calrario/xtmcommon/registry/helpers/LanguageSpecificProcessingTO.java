/*
 * Pairs a processing type with its DOM settings element; Lombok @Data supplies the constructor,
 * getters and equality.
 */
package com.calrario.xtmcommon.registry.helpers;

import java.io.Serializable;

import org.w3c.dom.Element;

import lombok.Data;

@Data
public final class LanguageSpecificProcessingTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private final LanguageSpecificProcessingEnum type;
    private final Element settingsElement;
}
