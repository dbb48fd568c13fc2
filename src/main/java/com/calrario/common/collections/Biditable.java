/*
 * Keeps a one-to-one map in two Hashtables, one from keys to values and one back, so lookups work
 * in both directions. Every mutating method is synchronized and updates both tables together, so
 * each pair is present in both tables or in neither.
 */
package com.calrario.common.collections;

import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Bidirectional Map.
 *
 * @param <K> Key.
 * @param <V> Value.
 */
public class Biditable<K, V> implements Map<K, V>
{
    private Hashtable<K, V> hash = new Hashtable<K, V>();
    /**
     * Inverse table. Its key set is exactly the value set, because put drops any older pairing on
     * either side.
     */
    private Hashtable<V, K> invHash = new Hashtable<V, K>();

    @Override
    public synchronized void clear()
    {
        hash.clear();
        invHash.clear();
    }

    @Override
    public boolean containsKey(Object key)
    {
        return hash.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value)
    {
        return invHash.containsKey(value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet()
    {
        return Collections.unmodifiableMap(hash).entrySet();
    }

    @Override
    public V get(Object key)
    {
        return hash.get(key);
    }

    public K getKey(Object value)
    {
        return invHash.get(value);
    }

    @Override
    public boolean isEmpty()
    {
        return hash.isEmpty();
    }

    @Override
    public Set<K> keySet()
    {
        return Collections.unmodifiableSet(hash.keySet());
    }

    public Set<V> valueSet()
    {
        return Collections.unmodifiableSet(invHash.keySet());
    }

    /**
     * Displaces both the key's old value and the value's old key before storing the pair. Example:
     * with a→1 and b→2, put(a, 2) removes 1 from the inverse table, removes b from the forward
     * table, then stores a→2 and 2→a, leaving one entry.
     */
    @Override
    public synchronized V put(K key, V value)
    {
        V oldValue = hash.get(key);
        if (oldValue != null)
        {
            invHash.remove(oldValue);
        }
        K oldKey = invHash.get(value);
        if (oldKey != null)
        {
            hash.remove(oldKey);
        }
        hash.put(key, value);
        invHash.put(value, key);
        // Returns the key's previous value, or null.
        return oldValue;
    }

    @Override
    public synchronized void putAll(Map<? extends K, ? extends V> m)
    {
        for (K key : m.keySet())
        {
            V value = m.get(key);
            put(key, value);
        }
    }

    @Override
    public synchronized V remove(Object key)
    {
        V value = hash.remove(key);
        if (value != null)
        {
            invHash.remove(value);
        }
        return value;
    }
    
    public synchronized K removeValue(Object value)
    {
        K key = invHash.remove(value);
        if (key != null)
        {
            hash.remove(key);
        }
        return key;
    }

    @Override
    public int size()
    {
        return hash.size();
    }

    @Override
    public Collection<V> values()
    {
        return Collections.unmodifiableSet(invHash.keySet());
    }
}
