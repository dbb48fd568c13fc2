/*
 * One translation from the Google Translation v2 reply: the translated text and the model that
 * produced it.
 */
package com.calrario.webappcommon.machinetranslation.google;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoogleMTTranslationDto implements Serializable {

    private String translatedText;

    private String model;

    public static GoogleMTTranslationDto of(String translatedText) {
        GoogleMTTranslationDto translation = new GoogleMTTranslationDto();
        translation.setTranslatedText(translatedText);
        return translation;
    }
}
