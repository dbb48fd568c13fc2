/*
 * Turns tuples into a map and tests lists for emptiness, treating null as empty.
 */
package com.calrario.common.collections;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Utility methods which simulate some more of the Java functional programming
 * approach.
 * 
 */
public class FunctionalUtil {

    public static final <K, V> Map<K, V> mapFromTuples(Iterable<Tuple<K, V>> tuples) {
        // A null iterable gives the immutable empty map; any other input gives a new mutable
        // HashMap.
        Map<K, V> map = (tuples == null) ? Collections.<K, V> emptyMap() : mapFromTuples(tuples.iterator());
        return map;
    }

    public static final <K, V> Map<K, V> mapFromTuples(Iterator<Tuple<K, V>> tuples) {
        Map<K, V> map = new HashMap<K, V>();
        while (tuples.hasNext()) {
            Tuple<K, V> tuple = tuples.next();
            // When two tuples share a left value, the later tuple's right value wins.
            map.put(tuple.getLeft(), tuple.getRight());
        }
        return map;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
