/*
 * Builds the fixture map used by the clone tests and compares two lists of CloneableObject
 * position by position.
 */
package com.calrario.common.clone;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * 
 * Helper for testing clone problems.
 */

public class CloneUtilsTestHelper {

    public static Map<String, List<CloneableObject>> fillTestMap() {
        Map<String, List<CloneableObject>> testMap = Maps.newHashMap();

        List<CloneableObject> tmp = Lists.newArrayList(new CloneableObject("abc"), new CloneableObject("qwe"));
        testMap.put("a", tmp);
        tmp = Lists.newArrayList(new CloneableObject("dfg"), new CloneableObject("iop"));
        testMap.put("b", tmp);

        return testMap;
    }

    /**
     * Lists are equal only when they have the same size and pairwise equal values in the same
     * order. A null list throws, because size is read directly.
     */
    public static boolean areListsEqual(List<CloneableObject> list1, List<CloneableObject> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i))) {
                return false;
            }
        }
        return true;
    }
}
