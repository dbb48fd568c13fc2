/*
 * Groups selection criteria (languages, extensions, root names, descendants) with the processing
 * entries to apply.
 */
package com.calrario.xtmcommon.registry.helpers;

import java.util.List;
import java.util.Set;

import lombok.Data;

/**
 * Lombok generates a constructor for the final fields, plus getters, equals, hashCode and
 * toString.
 */
@Data
public final class LanguageSpecificProcessingSelectorTO {
    private final Set<String> languages;
    private final Set<String> extensions;
    private final Set<String> rootNames;
    private final Set<String> descendants;
    private final List<LanguageSpecificProcessingTO> processingTOs;
}
