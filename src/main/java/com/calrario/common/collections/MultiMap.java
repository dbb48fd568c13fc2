/*
 * Applies an add map and then a delete map to a main map in place. Afterwards it mirrors each
 * effective put or remove into those deltas so they describe how the working map differs from the
 * base.
 */
package com.calrario.common.collections;

import com.calrario.common.XTMLogger;

import java.util.Map;
import java.util.Set;

public class MultiMap <I, X> {

  private static XTMLogger logger = new XTMLogger(MultiMap.class);

  private Map<I, X> addMap;
  private Map<I, X> deleteMap;
  private Map<I, X> workableMap;




  public MultiMap(Map<I, X> mainMap, Map<I, X> addMap,
    Map<I, X> deleteMap) {
    this.addMap = addMap;
    this.deleteMap = deleteMap;

    workableMap = mainMap;
    workableMap.putAll(addMap);
    // Deletion is by key only, after the adds, so a key in both deltas ends up absent.
    for (I i : deleteMap.keySet()) {
      workableMap.remove(i);
    }
  }


  public void clearAddAndDeleteMaps() {
    addMap.clear();
    deleteMap.clear();
  }


  public X get(I i) {
    X x = workableMap.get(i);
    return x;
  }

  public boolean put(I i, X element) {
    boolean added = false;
    X previous = workableMap.put(i, element);
    // Re-putting an equal value records nothing; a new or different value moves the key from the
    // delete map to the add map.
    if (previous == null || !previous.equals(element)) {
      added = true;
    }

    if (added) {
      deleteMap.remove(i);
      addMap.put(i, element);
    }

    return added;
  }

  public boolean remove(I i) {
    X element = workableMap.remove(i);
    boolean removed = element != null;
    if (removed) {
      deleteMap.put(i, element);
      addMap.remove(i);
    }

    return removed;
  }

  public Map<I, X> getWorkableMap() {
    return workableMap;
  }


  public Set<I> keySet() {
    return workableMap.keySet();
  }


}
