/*
 * Helpers that move or copy map entries between maps, cap how many values a multimap key holds,
 * and render maps as bounded strings. Every string form ends in one serializer that takes a
 * per-value function. Plain maps use toString for each value. Maps of collections format each
 * collection through ArrayUtils with its own separator and value limit.
 */
package com.calrario.common.text.collections;

import com.google.common.collect.Multimap;
import com.calrario.common.text.ArrayUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

public class MapXUtils {
	
	/**
	 * Acts only when the key is present, so a key mapped to null is moved as null, while an absent
	 * key leaves both maps unchanged.
	 */
	public static <K, V> void removeAndAddBetweenMaps(Map<K, V> destMap, Map<K, V> origMap, final K key) {
		if (origMap.containsKey(key)) {
			destMap.put(key, origMap.remove(key));
		}
	}

	/**
	 * origMap serves only as a presence check: the stored value is the argument, not origMap's
	 * value, and origMap is not modified.
	 */
	public static <K, V> void setToMapIfExists(Map<K, V> destMap, Map<K, V> origMap, final K key, final V value) {
		if (origMap.containsKey(key)) {
			destMap.put(key, value);
		}
	}
	
	/**
	 * Adds the single value only while the key holds fewer than limit values. With 2 values and
	 * limit 2 nothing is added; with limit 3 the key reaches 3.
	 */
	public static <K, V> void putWithLimit(final Multimap<K, V> map, final K key, final V value, final int limit) {
		if (map.get(key).size() < limit) {
			map.put(key, value);
		}
	}
	
	public static <K, V> void putAllWithLimit(final Multimap<K, V> destination, final K key, final Collection<V> valuesToAdd, final int limit) {
		// Multimap.get returns a write-through view, so adding to values stores into destination
		// without calling put.
		final Collection<V> values = destination.get(key);
		int currentSize = values.size();
		
		Iterator<V> valuesToAddIterator = valuesToAdd.iterator();
		// Counts up from the current size to limit, so at most limit minus size values are taken,
		// in the iterator's order. Size 2, limit 10 and three values adds all three; size 5, limit
		// 7 adds only two.
		for(int i = currentSize; i < limit && valuesToAddIterator.hasNext(); i++) {
			V valueToAdd = valuesToAddIterator.next();
			values.add(valueToAdd);
		}
	}
	
	/**
	 * Caps each source key separately, so limit bounds the values per key, not the total across
	 * keys.
	 */
	public static <K, V> void putAllWithLimit(final Multimap<K, V> destination, Multimap<K, V> source, final int limit) {
		for(K key: source.keySet()) {
			putAllWithLimit(destination, key, source.get(key), limit);
		}
	}

	/**
	 * Uses "| " between entries and appends a "..." marker when keys are cut off.
	 */
	public static <K, V> String mapToString(final Map<K, V> map, final int maxNumberOfKeys) {
		final String stringFromMap = mapToString(map, "| ", maxNumberOfKeys, true);
		return stringFromMap;
	}

	/**
	 * Uses "| " between entries and "," between collection elements, with "..." markers when
	 * either is cut off.
	 */
	public static <K, V extends Collection<T>, T> String mapWithListsToString(final Map<K, V> map, final int maxNumberOfKeys, final int maxNumberOfValues) {
		final String stringFromMap = mapWithListsToString(map, "| ", ",", maxNumberOfKeys, maxNumberOfValues, true);
		return stringFromMap;
	}

	public static <K, V extends Collection<T>, T> String mapWithListsToString(final Map<K, V> map, final String keySeparator, final String valueSeparator, final int maxNumberOfKeys,
			final int maxNumberOfValues, final boolean dotsIfCutted) {
		// The same dotsIfCutted flag controls truncation markers both for keys and inside each
		// value collection.
		final String serializedMap = mapToString(map, keySeparator, maxNumberOfKeys, dotsIfCutted, (final V mapValueList) -> {return ArrayUtils.stringListToString(mapValueList, valueSeparator, maxNumberOfValues, dotsIfCutted);});
		return serializedMap;
	}

	public static <K, V> String mapToString(final Map<K, V> map, final String keySeparator, final int maxNumberOfKeys, final boolean dotsIfCutted) {
		// Calls toString on each value, so a null value in the map throws NullPointerException.
		final String serializedMap = mapToString(map, keySeparator, maxNumberOfKeys, dotsIfCutted, (final V valueObject) -> {return valueObject.toString();});
		return serializedMap;
	}

	/**
	 * A null map gives an empty string; entries follow the map's own iteration order.
	 */
	public static <K, V> String mapToString(final Map<K, V> map, final String keySeparator, final int maxNumberOfKeys, final boolean dotsIfCutted, final Function<V, String> valueStringSerializer) {
		final StringBuilder finalStringBuilder = new StringBuilder();
		if (map != null) {
			int numberOfKeys = 0;

			for (final Map.Entry<K, V> mapEntry : map.entrySet()) {
				final K mapKey = mapEntry.getKey();
				final V valueObject = mapEntry.getValue();
				final String serializedValue = valueStringSerializer.apply(valueObject);
				
				// The separator goes before every entry but the first, found by whether anything
				// has been appended yet.
				finalStringBuilder.append((finalStringBuilder.length() == 0) ? "" : keySeparator)
					.append(mapKey)
					.append("->")
					.append(serializedValue);

				numberOfKeys++;

				// The check runs after appending, so a limit of zero or less still writes one
				// entry. The marker is added only when entries remain: limit 2 on three entries
				// gives "a->1| b->2| ...", while limit 3 gives no marker.
				if(numberOfKeys >= maxNumberOfKeys) {
					if (dotsIfCutted && numberOfKeys < map.size()) {
						finalStringBuilder.append(keySeparator).append("...");
					}
					break;
				}
			}
		}
		return finalStringBuilder.toString();
	}
}
