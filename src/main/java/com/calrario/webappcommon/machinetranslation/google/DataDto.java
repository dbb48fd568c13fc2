/*
 * Serializable holder with Lombok accessors for a list of GoogleMTTranslationDto translations.
 */
package com.calrario.webappcommon.machinetranslation.google;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
class DataDto implements Serializable {

    private List<GoogleMTTranslationDto> translations;

}
