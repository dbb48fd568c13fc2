/*
 * Drives a MultiMap through a sequence of removes and puts on the keys x20 and x21, printing the
 * main and delta maps after each step, and ends by asserting the delta contents. The private add
 * and delete maps are read by reflection so that a second MultiMap can be built from them.
 */
package com.calrario.common.collections;

import com.calrario.common.exception.ExceptionUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class MultiMapTest {



  // Rebuilding a MultiMap from the initial map and its add and delete
  // maps must give the same workable map after every change
  @Test
  public void testMultiMap1 () {
    try {
      Map<String, String> letsSayItsSerializedMap = new HashMap<String, String>();
      letsSayItsSerializedMap.put("x20", "t2588");
      letsSayItsSerializedMap.put("x21", "t2589");

      Map<String, String> mainMap = new HashMap<String, String>();
      // mainMap is a copy, so the MultiMap's in-place changes do not reach letsSayItsSerializedMap
      // through mainMap.
      mainMap.putAll(letsSayItsSerializedMap);
      Map<String, String> addMap = new HashMap<String, String>();
      Map<String, String> deleteMap = new HashMap<String, String>();
      MultiMap<String, String> map = new MultiMap<String, String>(
        mainMap, addMap, deleteMap);
      System.out.println(mainMap + ";" + addMap + ";" + deleteMap);

      map.remove("x20");
      System.out.println("map.remove(\"x20\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      checkCompatibility(map, letsSayItsSerializedMap);

      map.put("x20", "t2588");
      System.out.println("map.put(\"x20\", \"t2588\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      checkCompatibility(map, letsSayItsSerializedMap);

      map.put("x21", "t2588");
      System.out.println("map.put(\"x21\", \"t2588\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      checkCompatibility(map, letsSayItsSerializedMap);

      map.remove("x20");
      checkCompatibility(map, letsSayItsSerializedMap);
      System.out.println("map.remove(\"x20\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      map.remove("x21");
      checkCompatibility(map, letsSayItsSerializedMap);
      System.out.println("map.remove(\"x21\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);

      map.put("x20", "t2588");
      checkCompatibility(map, letsSayItsSerializedMap);
      System.out.println("map.put(\"x20\", \"t2588\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      // x21 was removed earlier, so putting back its base value t2589 still counts as new: the add
      // map now holds {x20=t2588, x21=t2589} and the delete map is empty.
      map.put("x21", "t2589");
      checkCompatibility(map, letsSayItsSerializedMap);

      System.out.println("map.put(\"x21\", \"t2589\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      // Now look at addMap - we can get here x21 -> t2589
      Assert.assertEquals("t2589", addMap.get("x21"));

      map.remove("x20");
      checkCompatibility(map, letsSayItsSerializedMap);
      System.out.println("map.remove(\"x20\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      map.put("x20", "t2588");
      checkCompatibility(map, letsSayItsSerializedMap);
      System.out.println("map.put(\"x20\", \"t2588\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      // The previous value t2589 differs, so x21 is recorded again with t2588, replacing its add
      // entry; the add map keeps both keys.
      map.put("x21", "t2588");
      checkCompatibility(map, letsSayItsSerializedMap);

      System.out.println("map.put(\"x21\", \"t2588\"):" + mainMap + ";"
        + addMap + ";" + deleteMap);
      // Now look at addMap - we can get here x21 -> t2588
      Assert.assertEquals("t2588", addMap.get("x21"));

      // Final state: both keys map to t2588 and both are in the add map.
      Assert.assertEquals(2, mainMap.keySet().size());
      Assert.assertEquals("t2588", mainMap.get("x21"));
      Assert.assertEquals(2, addMap.keySet().size());

    } catch (Exception e) {
      Assert.fail(ExceptionUtil.getStackTrace(e));
    }
  }


  @SuppressWarnings("unchecked")
  private <X, Y> void checkCompatibility(MultiMap<X, Y> multiMap,
    Map<X, Y> initialMap)
    throws SecurityException, NoSuchFieldException, IllegalArgumentException,
      IllegalAccessException {
    // Copy first so the expected value is a snapshot of the working map before the rebuild.
    Map<X, Y> workableMap = new HashMap<X, Y>(multiMap.getWorkableMap());

    // The delta maps are private fields with no getters, so they are read by reflection;
    // setAccessible lifts the access check.
    Field addMapField = MultiMap.class.getDeclaredField("addMap");
    addMapField.setAccessible(true);
    Map<X, Y> addMap = (Map<X, Y>) addMapField.get(multiMap);
    Field deleteMapField = MultiMap.class.getDeclaredField("deleteMap");
    deleteMapField.setAccessible(true);
    Map<X, Y> deleteMap = (Map<X, Y>) deleteMapField.get(multiMap);

    // The rebuilt map shares the live delta maps and applies them to a copy of initialMap.
    MultiMap<X, Y> deserializedMap = new MultiMap<X, Y>(new HashMap<X, Y>(initialMap),
      addMap, deleteMap);
    Assert.assertEquals(workableMap, deserializedMap.getWorkableMap());
  }

}
