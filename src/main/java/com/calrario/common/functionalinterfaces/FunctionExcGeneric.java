/*
 * Maps a T to an R, throwing only the declared exception type E.
 */
package com.calrario.common.functionalinterfaces;

public interface FunctionExcGeneric<T, R, E extends Exception> {

    R apply(T t) throws E;
}
