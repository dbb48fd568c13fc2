/*
 * Stores values under the toString text of enum keys, so lookups go by that string rather than by
 * the constant: put converts the key and get takes the string directly.
 */
package com.calrario.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrapper for Map that gets keys of Enum type and stores values associated with
 * this key for later retrieval.
 * <p>
 * Methods of this class always operate on Map keys transformed int expected Strings (result of toString call of Enum
 * class is the key for HashMap).
 * <p>
 * WARNING: Class should NOT be used for Enums that do not override toString method.
 * 
 * @param <K> Type of enum key must extend Enum class.
 * @param <V> Type of stored values
 */
public class EnumStringMap<K extends Enum<K>, V> {

    private final Map<String, V> map = new HashMap<>();

    /**
     * Put enum value into the map.
     * 
     * @param key Enum key (toString value of this key will be used internally)
     * @param value value to be stored for given enum value.
     */
    public void put(K key, V value) {
        // Two constants with equal toString text share one entry, and the later put overwrites the
        // earlier one.
        map.put(key.toString(), value);
    }

    /**
     * Takes the toString text, not a constant; a missing text returns null, as does a stored null
     * value.
     */
    public V get(String key) {
        return map.get(key);
    }

}
