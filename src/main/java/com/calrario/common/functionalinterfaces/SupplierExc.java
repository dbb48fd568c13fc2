/*
 * Produces an R with no input; get may throw any Exception.
 */
package com.calrario.common.functionalinterfaces;

public
interface SupplierExc<R>
{
    R get() throws Exception;
}
