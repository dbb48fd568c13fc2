/*
 * A counted registry that maps a class/id pair to one shared object and its number of current
 * users. Calls to getSynchron and releaseSynchron must come in pairs. Both lock on the Class
 * object, so calls for one class run one at a time while other classes proceed on the same map,
 * which callers therefore pass as a synchronized map.
 */
package com.calrario.common.synchronization;

import com.calrario.common.collections.Tuple;

import java.util.Map;

public class SynchronGeneralProvider {

    public static <X> X getSynchron(
            Map<Tuple<Class<?>, Object>, Tuple<Long, X>> synchrons, Class<?> clazz,
            Object id, X newObject) {
        X objectIdSynchron = null;
        synchronized (clazz) {
            Tuple<Class<?>, Object> key = new Tuple<Class<?>, Object>(clazz, id);
            Tuple<Long, X> objectIdSynchronDef = synchrons
                    .get(key);
            // A new entry starts at 1, while an existing one keeps its object and adds one. For
            // example, a second caller raises the count from 1 to 2 and gets the same object.
            Long counter = 1L;
            if(objectIdSynchronDef ==  null){
                objectIdSynchron = newObject;
            }else{
                objectIdSynchron = objectIdSynchronDef.getRight();
                counter = objectIdSynchronDef.getLeft() + 1;
            } 
            objectIdSynchronDef = new Tuple<Long, X>(counter,
                    objectIdSynchron);
            synchrons.put(key, objectIdSynchronDef);
        }
        return objectIdSynchron;
    }

    public static <X> X releaseSynchron(Map<Tuple<Class<?>, Object>, Tuple<Long, X>> synchrons, Class<?> clazz,
            Object id) {
        X objectIdSynchron = null;
        synchronized (clazz) {
            Tuple<Class<?>, Object> key = new Tuple<Class<?>, Object>(clazz, id);
            // Decrements the count, and at zero the entry stays removed, so the next getSynchron
            // stores a new object. With no entry it returns null and changes nothing.
            Tuple<Long, X> objectIdSynchronDef = synchrons.remove(key);
            if(objectIdSynchronDef !=  null){
                Long counter = objectIdSynchronDef.getLeft()-1;
                objectIdSynchron = objectIdSynchronDef.getRight();
                if(counter > 0){
                    objectIdSynchronDef = new Tuple<Long, X>(counter, objectIdSynchronDef.getRight());
                    synchrons.put(key, objectIdSynchronDef);
                }
            }       
        }
        return objectIdSynchron;
    }


}
