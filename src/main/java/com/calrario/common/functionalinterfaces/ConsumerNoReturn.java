/*
 * Argument-less action with no result and no checked exceptions.
 */
package com.calrario.common.functionalinterfaces;

@FunctionalInterface
public interface ConsumerNoReturn {
    void accept();
}
