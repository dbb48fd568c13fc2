/*
 * Keeps an Integer-keyed main map updated in place with an add map, and records every update in
 * the add map so it can be reapplied later.
 */
package com.calrario.common.collections;

import java.util.Map;

public class MultiFullIntegerMap <X> {

  private Map<Integer, X> addMap;
  private Map<Integer, X> workableMap;




  public MultiFullIntegerMap(Map<Integer, X> mainMap, Map<Integer, X> addMap) {
    this.addMap = addMap;
    this.workableMap = mainMap;

    // TODO - make arrays here
    workableMap.putAll(this.addMap);
  }


  public void clearAddMap() {
    addMap.clear();
  }


  public X get(Integer i) {
    // TODO - make arrays here
    X x = workableMap.get(i);
    return x;
  }


  public void update(Integer i, X element) {
    // Every call records the value, even when it equals the current one.
    addMap.put(i, element);
    // TODO - make arrays here
    workableMap.put(i, element);
  }


  public Map<Integer, X> getWorkableMap() {
    return workableMap;
  }


}
