/*
 * Wraps a Supplier so the delegate runs on the first get and its result is returned on every later
 * call.
 */
package com.calrario.common.functionalinterfaces;

import java.util.function.Supplier;

public class MemoizingSupplier<T> implements Supplier<T> {

    private final Supplier<T> supplier;
    /**
     * A flag rather than a null check, so a null result is cached too.
     */
    private boolean firstCall;
    private T value;

    public static <T> Supplier<T> of(Supplier<T> supplier){
        return new MemoizingSupplier<>(supplier);
    }

    private MemoizingSupplier(Supplier<T> supplier) {
        this.supplier = supplier;
        this.firstCall = true;
    }

    @Override
    public T get() {
        if (firstCall) {
            value = supplier.get();
            firstCall = false;
        }
        return value;
    }
}
