/*
 * Reply of the Google Translation v2 endpoint: either data with the translations or an error
 * object as Google sends it.
 */
package com.calrario.webappcommon.machinetranslation.google;

import java.util.Map;

import lombok.Data;

@Data
class GoogleResponseDto {

    private DataDto data;

    private Map<String, Object> error;
}
