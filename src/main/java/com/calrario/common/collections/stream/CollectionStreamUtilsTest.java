/*
 * JUnit tests for multimapSet and map on small string lists, with the expected maps built by hand.
 */
package com.calrario.common.collections.stream;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * Тестирует CollectionStreamUtils
 */
public class CollectionStreamUtilsTest {

    @Test
    public void multimapSetGeneralTest() {
        List<String> list1 = Lists.newArrayList("", "1", "22", "333", "333", "433");
        // Grouping by length puts "333" once and "433" under key 3; the duplicate "333" is dropped
        // by the set.
        Map<Integer, Set<String>> map1 = CollectionStreamUtils.multimapSet(list1, String::length);
        Map<Integer, Set<String>> map2 = Maps.newHashMap();
        map2.put(0, Sets.newHashSet(""));
        map2.put(1, Sets.newHashSet("1"));
        map2.put(2, Sets.newHashSet("22"));
        // Sets.newHashSet also collapses the repeated "333", so the expected set matches.
        map2.put(3, Sets.newHashSet("333", "333", "433"));
        Assert.assertEquals(map1, map2);
    }

    @Test
    public void multimapSetEmptyCollectionTest() {
        List<String> list = Lists.newArrayList();
        // An empty list yields an empty map, not null, so it equals the new HashMap.
        Map<Integer, Set<String>> map1 = CollectionStreamUtils.multimapSet(list, String::length);
        Map<Integer, Set<String>> map2 = Maps.newHashMap();
        Assert.assertEquals(map1, map2);
    }

    @Test
    public void mapGeneralTest(){
        List<String> list = Lists.newArrayList("", "1", "22", "333", "433");
        // Keys are hash codes; the five strings have distinct ones, otherwise map would throw
        // IllegalStateException.
        Map<Integer, String> map1 = CollectionStreamUtils.map(list, String::hashCode, String::toString);
        Map<Integer, String> map2 = Maps.newHashMap();
        for(String tempString : list){
            map2.put(tempString.hashCode(), tempString);
        }
        Assert.assertEquals(map1, map2);
    }

    @Test
    public void mapWithEmptyCollectionTest(){
        List<String> list = Lists.newArrayList();
        // Map equality compares entries only, so the empty result equals an empty HashMap whatever
        // its class.
        Map<Integer, String> map1 = CollectionStreamUtils.map(list, String::length, String::toString);
        Map<Integer, String> map2 = Maps.newHashMap();
        Assert.assertEquals(map1, map2);
    }
}
