/*
 * Deep-copies a map whose values are collections by invoking a caller-supplied reflective clone
 * method on every element. The result keeps the same keys, but each value is a fresh collection of
 * clones, so later changes to the cloned elements do not reach the source.
 */
package com.calrario.common.clone;

import com.google.common.collect.Maps;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.reflection.ClassUtils;
import com.calrario.common.text.ArrayUtils;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

/**
 * 
 * Different clone related functions. 
 */

public class CloneUtils {

    /**
     * Creates a deep clone of Map&lt;X, Collection&lt;Z&gt;&gt;.
     * 
     * @param originalMap
     *            - map which will be cloned.
     * @param cloneMethod
     *            - clone method for the underlying objects.
     * @return cloned map.
     */
    @SuppressWarnings("unchecked")
    public static <X, Y extends Collection<Z>, Z extends Cloneable> Map<X, Y> cloneMapWithList(Map<X, Y> originalMap, Method cloneMethod)
            throws CloneNotSupportedException {
        Map<X, Y> finalMap = null;
        // An input that ArrayUtils.isNotEmpty rejects yields null, not an empty map.
        if (ArrayUtils.isNotEmpty(originalMap)) {
            finalMap = Maps.newHashMap();
            try {
                for (Map.Entry<X, Y> entry : originalMap.entrySet()) {
                    X key = entry.getKey();
                    Y originalCollection = entry.getValue();
                    Y newCollection = (Y) ClassUtils.createNewCollectionOfType(originalCollection);

                    for (Z z : originalCollection) {
                        // The method is invoked with no arguments on each element, so it must be a
                        // no-argument method callable on Z.
                        Z returnedObject = (Z) cloneMethod.invoke(z);
                        newCollection.add(returnedObject);
                    }

                    finalMap.put(key, newCollection);
                }
            } catch (Exception e) {
                // Any failure, whether from reflection or from the clone itself, surfaces as a
                // CloneNotSupportedException whose message is the stack trace text, and the partly
                // filled map is dropped.
                throw new CloneNotSupportedException(ExceptionUtil.getStackTrace(e));
            }
        }
        return finalMap;
    }
    
    
}
