/*
 * Maps a T to an R, like Function, but may throw Exception.
 */
package com.calrario.common.functionalinterfaces;

public interface FunctionExc<T, R> {

    R apply(T t) throws Exception;
}
