/*
 * Holds a two-level map whose main map is merged with an add map at construction, and which
 * records every update in the add map.
 */
package com.calrario.common.collections;

import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MultiDoubleMap <K, L, X> implements Serializable {


  private static final long serialVersionUID = 3068257867492735766L;
  private Map<K, Map<L, X>> addMap;
  private Map<K, Map<L, X>> workableMap;


  public MultiDoubleMap(Map<K, Map<L, X>> mainMap, 
    Map<K, Map<L, X>> addMap) {
    this.addMap = addMap;
    this.workableMap = mainMap;

    ArrayUtils.putAll(workableMap, this.addMap);
  }


  public void clearAddMap() {
    addMap.clear();
  }

  /**
   * Warning!!! may return null, in case if entry for first key or
   * for second key is missing
   */
  public X get(K key1, L i) {
    Map<L, X> internalMap = workableMap.get(key1);
    X x;
    if (internalMap == null) {
      x = null;
    } else {
      x = internalMap.get(i);
    }
    return x;
  }

  public void update(K key1, L i, X element) {
    Map<L, X> internalMap = workableMap.get(key1);
    if (internalMap == null) {
      internalMap = new HashMap<L, X>();
      // The same new inner map goes into both maps, so later updates under key1 show in the add
      // map too. An inner map that the add map does not share gets the change put separately.
      addMap.put(key1, internalMap);
      workableMap.put(key1, internalMap);
    } else if (addMap.get(key1) != internalMap) {
      addMap.computeIfAbsent(key1, key -> new HashMap<L, X>()).put(i, element);
    }
    internalMap.put(i, element);
  }

  public Map<K, Map<L, X>> getWorkableMap() {
    return workableMap;
  }

}
