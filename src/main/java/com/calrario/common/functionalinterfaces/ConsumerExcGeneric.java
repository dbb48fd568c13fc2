/*
 * One-argument action whose accept may throw only exception type E.
 */
package com.calrario.common.functionalinterfaces;

public interface ConsumerExcGeneric<T, E extends Exception> {
    void accept(T t) throws E;
}
