/*
 * One-argument action like Consumer, but accept may throw any Exception.
 */
package com.calrario.common.functionalinterfaces;

public
@FunctionalInterface
interface ConsumerExc<T> {

    void accept(T t) throws Exception;
}
