/*
 * Hands out one shared ReentrantLock per class/id pair, counted through SynchronGeneralProvider,
 * so threads using equal keys exclude each other.
 */
package com.calrario.common.synchronization;

import com.calrario.common.collections.Tuple;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class ReentrantLockProvider {

    private static Map<Tuple<Class<?>, Object>, Tuple<Long, ReentrantLock>> synchrons = new Hashtable<Tuple<Class<?>, Object>, Tuple<Long, ReentrantLock>>();

    public static ReentrantLock lock(Class<?> clazz, Object id, boolean fairOrdering) {
        // The count is raised before the thread blocks, so waiting threads keep the entry and its
        // lock alive.
        ReentrantLock objectIdSynchron = SynchronGeneralProvider.getSynchron(synchrons, clazz, id, new ReentrantLock(fairOrdering));
        objectIdSynchron.lock();
        return objectIdSynchron;
    }

    public static void unlock(Class<?> clazz, Object id) {
        // When the count reaches zero the entry is dropped, and the next lock call gets a new
        // instance.
        ReentrantLock synchron = SynchronGeneralProvider.releaseSynchron(synchrons, clazz, id);
        if(synchron != null){
            synchron.unlock();    
        }
    }
    
}
