/*
 * Null-coalescing helpers that return the first argument when it is not null and a fallback
 * otherwise. The fallback is either given directly or produced by a supplier. isNotEmpty also
 * treats an empty Optional as empty.
 */
package com.calrario.common.java;

import java.math.BigDecimal;
import java.util.Optional;
import java.util.function.Supplier;

public class OptionalUtils {

    public static <X> X of(final X sth, final X defaultValue) {

        final X value =  Optional.ofNullable(sth).orElse(defaultValue);
        return value;
    }

    public static <X> X of(final X sth, final Supplier<? extends X> defaultValue) {

        // orElseGet calls the supplier only when sth is null, so a costly default is never built
        // for a present value.
        final X value =  Optional.ofNullable(sth).orElseGet(defaultValue);
        return value;
    }

    public static Long ofLong(final Long sth, final Long defaultValue) {

        final Long value = Optional.ofNullable(sth).orElse(defaultValue);
        return value;
    }

    public static BigDecimal ofDecimal(final BigDecimal sth, final Long defaultValue) {

        // The Long default is unboxed and converted before the null test, so it must not be null
        // even when sth is present.
        final BigDecimal value =  Optional.ofNullable(sth).orElse(new BigDecimal(defaultValue));
        return value;
    }

    public static <X> boolean isNotEmpty (final X sth) {

        boolean isEmpty = sth == null;
        // Only null or an empty Optional count as empty: isNotEmpty("") and
        // isNotEmpty(Optional.of(1)) are both true.
        isEmpty = isEmpty ? isEmpty : sth.equals(Optional.empty());

        return !isEmpty;
    }
}
