/*
 * Exposes two stateless string conversions as shared Guava Function instances, each held as the
 * single constant of a private enum.
 */
package com.calrario.common.collections;

import com.google.common.base.Function;

/**
 * 
 * Provides array operations as Guava functions.
 * 
 */

public final class CollectionFunctions {
    // Makes util class not instantiable.
    private CollectionFunctions() {
    }

    public static Function<String, Long> stringToLongFunction() {
        // The same instance is returned on every call.
        return StringToLongFunction.INSTANCE;
    }

    public static Function<String, String> stringToLowerCaseFunction() {
        return StringToLowerCaseFunction.INSTANCE;
    }

    /**
     * Converts String to Long.
     * 
     */
    private enum StringToLongFunction implements Function<String, Long> {
        INSTANCE;
        @Override
        public Long apply(String input) {
            // Text that is not a decimal long, null included, throws NumberFormatException.
            return Long.valueOf(input);
        }
    }

    /**
     * Converts String to lower case.
     * 
     */
    private enum StringToLowerCaseFunction implements Function<String, String> {
        INSTANCE;
        @Override
        public String apply(String input) {
            // Lower-casing uses the default locale, and null input throws NullPointerException.
            return input.toLowerCase();
        }
    }
}
