/*
 * Tracks how often each added object occurs and which one has been seen most.
 */
package com.calrario.common.collections.rolling;

import java.util.HashMap;
import java.util.Map;

/**
 * Класс для подсчёта наиболее часто встречаемого объекта
 */
public class ObjectsCounter<K> {

    private final Map<K, Integer> counter = new HashMap<K, Integer>();

    private int maxValue;
    private K mostPopular;

    public void addObject(K object) {
        int value = 1;
        if (counter.containsKey(object)) {
            value = counter.get(object) + 1;
        }
        // Ties keep the earlier leader: after a, b, b, a the result is b, since a only ties at 2.
        if (value > maxValue) {
            maxValue = value;
            mostPopular = object;
        }
        counter.put(object, value);
    }

    public K getMostPopular() {
        return mostPopular;
    }

}
