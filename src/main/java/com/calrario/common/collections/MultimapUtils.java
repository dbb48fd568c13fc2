/*
 * Copies every key and its values from a map of iterables into a Guava Multimap, one putAll per
 * key.
 */
package com.calrario.common.collections;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.Set;

/**
 * Utils class for manipulations with Guava API.
 */
public class MultimapUtils {
  
  /**
   * Copies all mappings from the specified map to this multimap.
   * @param targetMultimap specified multimap, where all map's key <-> value
   * correspondences will be placed.
   * @param sourceMap an initial map, declaring mapping from key to one or
   * several values. The source map will be copied to the multimap object
   */
  public static <K, V> void putAll(Multimap<K, V> targetMultimap,
    Map<K, ? extends Iterable<V>> sourceMap) {
    // A null source map is a no-op; whether repeated values are kept depends on the target
    // Multimap implementation.
    if (sourceMap != null) {
      Set<? extends Map.Entry<K, ? extends Iterable<V>>> entrySet
        = sourceMap.entrySet();
      for (Map.Entry<K, ? extends Iterable<V>> entry : entrySet) {
        // An empty iterable adds nothing for its key.
        targetMultimap.putAll(entry.getKey(), entry.getValue());
      }  
    }
  }

  
}
