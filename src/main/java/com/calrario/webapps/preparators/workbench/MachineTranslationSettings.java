/*
 * Immutable, serializable wrapper around a single MachineTranslationOptions value. It is created
 * only through the Lombok builder, which Jackson also uses for JSON input.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.tm2.document.dto.MachineTranslationOptions;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Value
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonDeserialize(builder = MachineTranslationSettings.MachineTranslationSettingsBuilder.class)
public class MachineTranslationSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    MachineTranslationOptions machineTranslationOptions;

    /**
     * The empty withPrefix makes Jackson look for a builder method named
     * machineTranslationOptions(...) rather than a set- or with-prefixed one, and then call
     * build().
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class MachineTranslationSettingsBuilder {}
}
