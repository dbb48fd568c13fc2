/*
 * Two-argument action returning nothing whose accept may throw any Exception.
 */
package com.calrario.common.functionalinterfaces;

@FunctionalInterface
public interface BiConsumerExc<T, U> {
    void accept(T t, U u) throws Exception;
}
