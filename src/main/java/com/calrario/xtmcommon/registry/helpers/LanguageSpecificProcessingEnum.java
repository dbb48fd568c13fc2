/*
 * Lists the language-specific processing types and maps each readable id back to its constant. For
 * example, findById("Stringsdict Plurals") gives PLURALS_PROCESSING.
 */
package com.calrario.xtmcommon.registry.helpers;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Enum of the all possible processing actions that can be applied to the files extraction.
 */
public enum LanguageSpecificProcessingEnum {
    DITA_TRANSLITERATION("DITA transliteration"),
    PLURALS_PROCESSING("Stringsdict Plurals");

    /**
     * Used as the lookup key, so matching is exact and case-sensitive.
     */
    private final String processingId;

    private LanguageSpecificProcessingEnum(String processingId) {
        this.processingId = processingId;
    }
    
    
    public static Optional<LanguageSpecificProcessingEnum> findById(String processingId) {
        LanguageSpecificProcessingEnum languageSpecificProcessingEnum = LanguageSpecificProcessingEnumProvider.ID_TO_ENUM.get(processingId);
        // An unknown or null id gives an empty Optional, because HashMap.get returns null for
        // both.
        return Optional.ofNullable(languageSpecificProcessingEnum);
    }
    
    
    /**
     * A nested holder is initialized only on first use, after all enum constants exist, so
     * values() is complete when the map is filled.
     */
    private static final class LanguageSpecificProcessingEnumProvider {

        private static final Map<String, LanguageSpecificProcessingEnum> ID_TO_ENUM = new HashMap<>();

        static {
            for (LanguageSpecificProcessingEnum languageSpecificProcessingEnum : LanguageSpecificProcessingEnum.values()) {
                ID_TO_ENUM.put(languageSpecificProcessingEnum.processingId, languageSpecificProcessingEnum);
            }
        }
    }
}
