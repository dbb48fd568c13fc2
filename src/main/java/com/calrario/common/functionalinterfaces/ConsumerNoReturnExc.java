/*
 * Argument-less, resultless action whose accept may throw any checked Exception.
 */
package com.calrario.common.functionalinterfaces;

@FunctionalInterface
public interface ConsumerNoReturnExc {
    void accept() throws Exception;
}
