package com.calrario.webappcommon.machinetranslation.google;

import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

import java.util.List;

/**
 * Interface for integration with Google MT.
 */
public interface GoogleMTClient {

    /**
     * Translates list of texts.
     *
     * @param textsToTranslate list of texts to translate
     * @return list of translations
     * @throws MachineTranslationException if Google throws an error
     */
    List<GoogleMTTranslationDto> translate(List<String> textsToTranslate) throws MachineTranslationException;
}
