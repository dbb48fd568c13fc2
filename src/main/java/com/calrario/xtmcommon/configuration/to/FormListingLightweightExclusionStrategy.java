/*
 * Gson exclusion rule that skips the localizationProvider field of FormListingGroup and
 * FormListingElement during serialization and keeps every class and every other field.
 */
package com.calrario.xtmcommon.configuration.to;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class FormListingLightweightExclusionStrategy implements ExclusionStrategy {
    private final static String EXCLUDED_FIELD = "localizationProvider";

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        // Matches on both the field name and the declaring class, so a field with the same name in
        // any other class is still serialized.
        return EXCLUDED_FIELD.equals(f.getName()) &&
                (f.getDeclaringClass() == FormListingGroup.class || f.getDeclaringClass() == FormListingElement.class);
    }
}
