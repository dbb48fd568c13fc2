/*
 * Narrows SupplierExc to a creation contract: get builds and returns a T and may throw any
 * Exception.
 */
package com.calrario.common.functionalinterfaces;

/**
 * Defines Construction responsibility contract. This way client doesn't know how the creation of object takes
 * place, and what kind of items are created.
 *
 * @param <T> type to be created
 */
public interface Factory<T> extends SupplierExc<T>{

    @Override
    T get() throws Exception;
}
