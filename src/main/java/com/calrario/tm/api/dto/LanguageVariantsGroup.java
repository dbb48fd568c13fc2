/*
 * Serializable group that pairs one LanguageVariantEnum with every LocaleIANACodes.LANGUAGE_CODE
 * whose underscored code starts with that variant's prefix. The constructor fills the list by
 * scanning all codes once. Lombok supplies accessors, equals and hashCode over both fields, and
 * toString shortens the list.
 */
package com.calrario.tm.api.dto;

import com.google.common.collect.Lists;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.text.SerializationUtils;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode
public class LanguageVariantsGroup implements Serializable {

    private static final long serialVersionUID = 4276261110542383607L;

    /**
     * Changing the variant through the setter does not rebuild languageCodesInVariant, which stays
     * as it was built for the earlier variant.
     */
    @Getter
    @Setter
    private LanguageVariantEnum variant;

    @Getter
    @Setter
    private List<LocaleIANACodes.LANGUAGE_CODE> languageCodesInVariant;

    /**
     * A null variant throws NullPointerException at getVariantPrefix. The list follows the
     * declaration order of LANGUAGE_CODE values; for GERMAN it collects each code starting with
     * "de_".
     */
    public LanguageVariantsGroup(final LanguageVariantEnum variant) {
        this.variant = variant;
        languageCodesInVariant = Lists.newArrayList();
        for (final LocaleIANACodes.LANGUAGE_CODE langCode : LocaleIANACodes.LANGUAGE_CODE.values()) {
            if (langCode.getUnderscoredCode().startsWith(variant.getVariantPrefix())) {
                languageCodesInVariant.add(langCode);
            }
        }
    }

    @Override
    public String toString() {
        // Passes 3 as the size argument, while LanguageVariantsGroupsTO passes 1.
        return "LanguageVariantsGroup{" + "variant=" + variant + ", languageCodesInVariant="
                + SerializationUtils.serializeCollectionWithReducedSize(languageCodesInVariant, 3) + '}';
    }
}
