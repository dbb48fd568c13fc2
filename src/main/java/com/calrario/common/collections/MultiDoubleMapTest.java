package com.calrario.common.collections;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class MultiDoubleMapTest {

  // An update under a key that the main map already holds, or whose inner map was made before
  // clearAddMap, must still be recorded in the add map.
  @Test
  public void testUpdateIsKeptInAddMap() {
    Map<String, Map<Integer, String>> mainMap = new HashMap<String, Map<Integer, String>>();
    mainMap.put("a", new HashMap<Integer, String>());
    Map<String, Map<Integer, String>> addMap = new HashMap<String, Map<Integer, String>>();
    MultiDoubleMap<String, Integer, String> map = new MultiDoubleMap<String, Integer, String>(mainMap, addMap);
    map.update("b", 1, "first");
    map.clearAddMap();
    map.update("a", 1, "x");
    map.update("b", 2, "y");
    Assert.assertEquals("{a={1=x}, b={2=y}}", addMap.toString());
  }
}
