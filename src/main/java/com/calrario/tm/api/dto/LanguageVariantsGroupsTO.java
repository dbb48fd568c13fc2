/*
 * Serializable wrapper around a list of LanguageVariantsGroup objects. Lombok supplies the getter,
 * setter, equals and hashCode over that list.
 */
package com.calrario.tm.api.dto;

import com.google.common.collect.Lists;
import com.calrario.common.text.SerializationUtils;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@EqualsAndHashCode
public class LanguageVariantsGroupsTO implements Serializable {

    private static final long serialVersionUID = -253195212508595768L;

    @Getter
    @Setter
    private List<LanguageVariantsGroup> languageVariantsGroups;

    /**
     * Starts with an empty ArrayList, so the getter returns a non-null list until
     * setLanguageVariantsGroups replaces it.
     */
    public LanguageVariantsGroupsTO() {
        languageVariantsGroups = Lists.newArrayList();
    }

    @Override
    public String toString() {
        // Passes 1 as the size argument to serializeCollectionWithReducedSize, against 3 in
        // LanguageVariantsGroup.
        return "LanguageVariantsGroupsTO{" + "languageVariantsGroups="
                + SerializationUtils.serializeCollectionWithReducedSize(languageVariantsGroups, 1) + '}';
    }
}
