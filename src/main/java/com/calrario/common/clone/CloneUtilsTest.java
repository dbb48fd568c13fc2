/*
 * Checks CloneUtils.cloneMapWithList on a two-key map of CloneableObject lists and on a map
 * holding one empty list, passing CloneableObject's own clone method found by reflection. Lists
 * are compared element by element by value, because the clones are distinct objects.
 */
package com.calrario.common.clone;

import com.google.common.collect.Maps;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class CloneUtilsTest {

    @Test
    public void cloneMapWithListTest() throws NoSuchMethodException, SecurityException, CloneNotSupportedException {
        Map<String, List<CloneableObject>> testMap = CloneUtilsTestHelper.fillTestMap();
        // getDeclaredMethod finds the protected clone, and invoking it works because CloneUtils is
        // in the same package.
        Method cloneMethod = CloneableObject.class.getDeclaredMethod("clone");

        Map<String, List<CloneableObject>> resultMap = CloneUtils.cloneMapWithList(testMap, cloneMethod);

        Assert.assertEquals("Number of map entries do not match.", 2, resultMap.size());
        Assert.assertTrue("Value is not equal", CloneUtilsTestHelper.areListsEqual(resultMap.get("a"), testMap.get("a")));
        Assert.assertTrue("Value is not equal", CloneUtilsTestHelper.areListsEqual(resultMap.get("b"), testMap.get("b")));
    }

    @Test
    public void cloneMapWithEmptyList() throws NoSuchMethodException, SecurityException, CloneNotSupportedException {
        Map<String, List<CloneableObject>> testMap = Maps.newHashMap();
        Map<String, List<CloneableObject>> resultMap = null;

        // An empty list must still produce a map entry holding an empty list, rather than being
        // skipped or left null.
        testMap.put("a", new ArrayList<CloneableObject>());
        Method cloneMethod = CloneableObject.class.getDeclaredMethod("clone");

        resultMap = CloneUtils.cloneMapWithList(testMap, cloneMethod);

        Assert.assertEquals("Number of map entries do not match.", 1, resultMap.size());
        Assert.assertTrue("Value is not equal", CloneUtilsTestHelper.areListsEqual(resultMap.get("a"), testMap.get("a")));
    }
}
