/*
 * Body of a Google Translation v2 request: the texts (q), the language pair, the format and the
 * optional model.
 */
package com.calrario.webappcommon.machinetranslation.google;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
class GoogleRequestDto {

    private List<String> q;

    private String source;

    private String target;

    private String format;

    private String model;
}
