/*
 * A registry of ObjectIdSynchron monitors per class/id pair, built on SynchronGeneralProvider.
 * Callers synchronize on the returned object and must call releaseSynchron once for each
 * getSynchron.
 */
package com.calrario.common.synchronization;

import com.calrario.common.collections.Tuple;

import java.util.Hashtable;
import java.util.Map;

public class SynchronProvider {

    private static Map<Tuple<Class<?>, Object>, Tuple<Long, ObjectIdSynchron>> synchrons = new Hashtable<Tuple<Class<?>, Object>, Tuple<Long, ObjectIdSynchron>>();

    public static ObjectIdSynchron getSynchron(
            Class<?> clazz, Object id) {
        // A new ObjectIdSynchron is built on every call, but it is kept only when the pair has no
        // entry yet.
        ObjectIdSynchron objectIdSynchron = SynchronGeneralProvider.getSynchron(synchrons, clazz, id, new ObjectIdSynchron(id,clazz));
        return objectIdSynchron;
    }

    public static void releaseSynchron(Class<?> clazz,
            Object id) {
        SynchronGeneralProvider.releaseSynchron(synchrons, clazz, id);
    }
    

}
