/*
 * Runnable counterpart whose run may throw any checked Exception to callers.
 */
package com.calrario.common.functionalinterfaces;

@FunctionalInterface
public
interface RunnableExc {
    public abstract void run() throws Exception;
}
