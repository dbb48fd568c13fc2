/*
 * Keeps a map from keys to collections together with two delta maps, an add map and a delete map,
 * that record which values were added or removed since the deltas were last cleared. The
 * constructor applies the add map and then the delete map to the main map in place, so the main
 * map itself becomes the working view. addValueToCollection and removeValueFromCollection change
 * the working map first and touch the deltas only when that change took effect. A value going into
 * one delta is taken out of the other.
 */
package com.calrario.common.collections;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.util.Collection;
import java.util.Map;

/**
 * @param K the key of the Map
 * @param C a type of Collection - (Set, List, etc.)
 * @param V a type of elements, which the Collection holds
 */
public class MultiCollectionMap <K, C extends Collection<V>, V> {

  private static final XTMLogger logger
    = new XTMLogger(MultiCollectionMap.class);

  private Map<K, C> addMap;
  private Map<K, C> deleteMap;
  private Map<K, C> workableMap;
  private Class <C> collectionClass;




  public MultiCollectionMap(Map<K, C> mainMap, Map<K, C> addMap,
      Map<K, C> deleteMap, Class<? extends Collection> collectionClass) {
    // Unchecked cast; collectionClass is later instantiated reflectively for missing keys, so it
    // needs an accessible no-argument constructor.
    this.collectionClass = (Class <C>) collectionClass;
    this.addMap = addMap;
    this.deleteMap = deleteMap;

    this.workableMap = mainMap;

    for (Map.Entry<K, C> entryToAdd : addMap.entrySet()) {
      K key = entryToAdd.getKey();
      C collectionToAdd = entryToAdd.getValue();
      if (workableMap.containsKey(key)) {
        workableMap.get(key).addAll(collectionToAdd);
      } else {
        workableMap.put(key, collectionToAdd);
      }
    }

    // Deletes run after adds, so a value present in both the add and the delete map for a key ends
    // up absent.
    for (Map.Entry<K, C> entryToDelete : deleteMap.entrySet()) {
      K key = entryToDelete.getKey();
      C collectionToDelete = entryToDelete.getValue();
      if (workableMap.containsKey(key)) {
        C currentCollection = workableMap.get(key);
        currentCollection.removeAll(collectionToDelete);
        // A key whose collection is emptied is dropped, so the delete pass leaves no empty
        // collections in the working map.
        if (currentCollection.isEmpty()) {
          workableMap.remove(key);
        }
      }
    }

  }

  public void clearAddAndDeleteMaps() {
    addMap.clear();
    deleteMap.clear();
  }


  public C get(K key) {
    C collection = workableMap.get(key);
    return collection;
  }

  public boolean addValueToCollection(K key, V value) {
    boolean added = false;
    try {
      added = addValueToSingleMap(key, value, workableMap);
      if (added) {
        addValueToSingleMap(key, value, addMap);
        removeValueFromSingleMap(key, value, deleteMap);
      }
    } catch (Exception e) {
      // Reflection failures while creating a collection are logged, not thrown, and the flag
      // already computed is returned.
      logger.error(ExceptionUtil.getStackTrace(
        "Cannot instantiant collection of type "
        + collectionClass.getSimpleName(), e));
    }

    return added;
  }

  public boolean removeValueFromCollection(K key, V value) {
    boolean removed = false;
    try {
      removed = removeValueFromSingleMap(key, value, workableMap);
      if (removed) {
        removeValueFromSingleMap(key, value, addMap);
        addValueToSingleMap(key, value, deleteMap);
      }
    } catch (Exception e) {
      logger.error(ExceptionUtil.getStackTrace(
        "Cannot instantiant collection of type "
        + collectionClass.getSimpleName(), e));
    }

    return removed;
  }



  /**
   * Returns all relevant data now
   */
  public Map<K, C> getWorkableMap() {
    return workableMap;
  }


  /**
   * Private methods
   */

  private boolean addValueToSingleMap(K key, V value, Map<K, C> map)
    throws InstantiationException, IllegalAccessException {
    boolean added = false;
    C collection = map.get(key);
    if (collection == null) {
      collection = collectionClass.newInstance();
      map.put(key, collection);
    }
    added = collection.add(value);
    return added;
  }


  private boolean removeValueFromSingleMap(K key, V value, Map<K, C> map) {
    boolean removed = false;
    C collection = map.get(key);
    if (collection != null) {
      removed = collection.remove(value);
      if (collection.isEmpty()) {
        map.remove(key);
      }
    }
    return removed;
  }


}
