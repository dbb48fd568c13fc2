/*
 * Contract for swapping a class for a registered counterpart after init.
 */
package com.calrario.common.hibernate.classes;

public interface IClassesProvider {
    public Class replaceClass(Class clazz);
    public void init(Class ... clasess);
}
