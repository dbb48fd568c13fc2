/*
 * Enumerates language families, each with an interface id and an underscored prefix. A map built
 * once when the class loads lets findByInterfaceId turn an id back into its constant.
 */
package com.calrario.tm.api.dto;

import com.google.common.collect.Maps;

import java.util.Map;

public enum LanguageVariantEnum {
    ARABIC ("arabic", "ar_"),
    ENGLISH ("english", "en_"),
    FRENCH ("french", "fr_"),
    GERMAN ("german", "de_"),
    ITALIAN ("italian", "it_"),
    PORTUGUESE ("portuguese", "pt_"),
    SPANISH ("spanish", "es_");

    //layout in the Interface
    private final String intefaceId;
    private final String variantPrefix;

    private static final Map<String, LanguageVariantEnum> VARIANTS_MAP = Maps.newHashMap();

    static {
        // Runs after every constant exists. Each constant has a different id, so no entry
        // overwrites another.
        for (LanguageVariantEnum variant : values()) {
            VARIANTS_MAP.put(variant.getIntefaceId(), variant);
        }
    }

    LanguageVariantEnum(final String interfaceId, final String variantPrefix) {
        intefaceId = interfaceId;
        this.variantPrefix = variantPrefix;
    }

    /**
     * The lookup is exact and case-sensitive: "french" yields FRENCH, while "French" or an unknown
     * id yields null. A null id returns null without touching the map.
     */
    public static LanguageVariantEnum findByInterfaceId(final String variantInterfaceId) {
        LanguageVariantEnum variant = null;
        if (variantInterfaceId != null) {
            variant = VARIANTS_MAP.get(variantInterfaceId);
        }
        return variant;
    }

    public String getIntefaceId() {
        return intefaceId;
    }

    /**
     * Each prefix ends in an underscore, such as "de_", so a startsWith test accepts only codes
     * that have an underscore right after those letters.
     */
    public String getVariantPrefix() { return variantPrefix; }
}
