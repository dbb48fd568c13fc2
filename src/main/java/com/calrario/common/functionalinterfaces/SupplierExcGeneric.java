/*
 * Produces an R with no input; get may throw only exception type E.
 */
package com.calrario.common.functionalinterfaces;

public interface SupplierExcGeneric<R, E extends Exception> {
    R get() throws E;
}
