/*
 * Static helpers that load a class by name and create an empty collection of a given collection's
 * runtime class.
 */
package com.calrario.common.reflection;

import java.util.Collection;

public class ClassUtils {
    /**
     * The cast is unchecked, so a wrong type parameter surfaces only later as a
     * ClassCastException.
     */
    public static <X> Class<X> forName(String className) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<X> clazz = (Class<X>) Class.forName(className);
        return clazz;
    }

    @SuppressWarnings("unchecked")
    public static <X extends Collection<Z>, Z> X createNewCollectionOfType(Collection<Z> originalCollection)
            throws InstantiationException, IllegalAccessException {
        X finalCollection = null;
        if (originalCollection != null) {
            Class<? extends Collection> clazz = (Class<? extends Collection>) originalCollection.getClass();
            // Requires an accessible no-arg constructor. The new collection is empty, and a null
            // input returns null.
            finalCollection  = (X) clazz.newInstance();
        }

        return finalCollection;
    }

}
