/*
 * Exercises the three nested-map containers through their public methods. The tests check put
 * return values, lookups, null keys, fallback storage and building from an existing nested map.
 * Each test starts from a fresh instance, so no state passes between tests. The list variant is
 * checked for appending into a stored list, and the map variant for three-key lookups and its
 * views.
 */
package com.calrario.common.text;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class DoubleMapTest {

	/**
	 * Traces put's return value: the first write of a key pair yields null, and each overwrite
	 * yields the value it replaced, as in z4 then z5 then z4 again under x2/y3.
	 */
	@Test
	public void testPutAndGet() {
		DoubleMap<String, String, String> doubleMap = new DoubleMap<String, String, String>();
		String put = null;
		put = doubleMap.put("x1", "y1", "z1");
		Assert.assertEquals(null, put);

		// Same x1/y1 pair, so the earlier z1 comes back as the replaced value.
		put = doubleMap.put("x1", "y1", "z2");
		Assert.assertEquals("z1", put);

		put = doubleMap.put("x1", "y2", "z3");
		Assert.assertEquals(null, put);

		put = doubleMap.put("x2", "y3", "z4");
		Assert.assertEquals(null, put);

		put = doubleMap.put("x2", "y3", "z5");
		Assert.assertEquals("z4", put);

		// Writing z4 back over z5 shows that put replaces whatever was stored, even a value seen
		// before.
		put = doubleMap.put("x2", "y3", "z4");
		Assert.assertEquals("z5", put);

		Assert.assertEquals("z3", doubleMap.get("x1", "y2"));
		// Repeated read checks that a lookup does not change the stored value.
		Assert.assertEquals("z3", doubleMap.get("x1", "y2"));
		Assert.assertEquals("z4", doubleMap.get("x2", "y3"));
		// No null Y key has been put under x1, so the lookup misses and yields null.
		Assert.assertEquals(null, doubleMap.get("x1", null));


		// HashMap accepts a null key, so null works as a Y key like any other and the first write
		// returns null.
		put = doubleMap.put("x2", null, "z5");
		Assert.assertEquals(null, put);

		Assert.assertEquals("z5", doubleMap.get("x2", null));


		// A null map argument makes the constructor fall back to an empty hash map.
		doubleMap = new DoubleMap<String, String, String>(null);
		Assert.assertNotNull(doubleMap);

		Map<String,Map<String,String>> map = Maps.newHashMap();
		Map<String,String> value = Maps.newHashMap();
		value.put("yyy","zzz");
		map.put("xxx",value);
		// The given map is used as the backing store, so its xxx/yyy entry is readable at once
		// without any put.
		doubleMap = new DoubleMap<String, String, String>(map );
		Assert.assertEquals("zzz", doubleMap.get("xxx","yyy"));
	}

	/**
	 * Puts two entries under each of four X keys and checks that asMap exposes every inner map
	 * with both values.
	 */
	@Test
	public void testGetAsMap() {
		DoubleMap<String, String, String> doubleMap = new DoubleMap<String, String, String>();
		doubleMap.put("x1", "y5", "z9");
		doubleMap.put("x1", "y55", "z99");
		doubleMap.put("x2", "y6", "z10");
		doubleMap.put("x2", "y66", "z100");
		doubleMap.put("x3", "y7", "z11");
		doubleMap.put("x3", "y77", "z111");
		doubleMap.put("x4", "y8", "z12");
		doubleMap.put("x4", "y88", "z122");

		Map<String, Map<String, String>> map = doubleMap.asMap();
		Map<String, String> map2 = map.get("x1");
		Map<String, String> map3 = map.get("x2");
		Map<String, String> map4 = map.get("x3");
		Map<String, String> map5 = map.get("x4");

		Assert.assertNotNull(map2);
		Assert.assertNotNull(map3);
		Assert.assertNotNull(map4);
		Assert.assertNotNull(map5);

		Assert.assertEquals("z9", map2.get("y5"));
		Assert.assertEquals("z99", map2.get("y55"));

		Assert.assertEquals("z10", map3.get("y6"));
		Assert.assertEquals("z100", map3.get("y66"));

		Assert.assertEquals("z11", map4.get("y7"));
		Assert.assertEquals("z111", map4.get("y77"));

		Assert.assertEquals("z12", map5.get("y8"));
		Assert.assertEquals("z122", map5.get("y88"));
	}
	
	/**
	 * On an empty map any key pair misses, so the supplied default is returned.
	 */
	@Test
	public void testFallBack() {
		DoubleMap<String, String, String> doubleMap = new DoubleMap<String, String, String>();
		Assert.assertEquals("fallback", doubleMap.get("", "","fallback"));
	}
	
	/**
	 * Stored lists compare equal to the ones put, including singleton lists, since put copies
	 * elements into a list the map owns. The two-element list is checked item by item.
	 */
	@Test
	public void testPutGetForDoubleMapWithList() {
		DoubleMapWithList<String, String, String> testMap = new DoubleMapWithList<String, String, String>();
		List<String> testList1 = Collections.singletonList("c1");
		List<String> testList2 = Collections.singletonList("c2");
		List<String> testList3 = new ArrayList<String>();
		testList3.add("c3");
		testList3.add("c4");
		
		testMap.put("a1", "b1", testList1);
		testMap.put("a2", "b2", testList2);
		testMap.put("a3", "b3", testList3);
		
		Assert.assertEquals("List element do not match", testList1, testMap.get("a1", "b1"));
		Assert.assertEquals("List element do not match", testList2, testMap.get("a2", "b2"));
		for (int  i = 0; i < testList3.size(); i++) {
			Assert.assertEquals("List element do not match", testList3.get(i), testMap.get("a3", "b3").get(i));
		}
	}
	
	/**
	 * A single Z put goes into a fresh list under a/b, so it is element 0.
	 */
	@Test
	public void testPutOneValueGetForDoubleMapWithList() {
		DoubleMapWithList<String, String, String> testMap = new DoubleMapWithList<String, String, String>();
		
		testMap.put("a", "b", "c");
		Assert.assertEquals("List element do not match", "c", testMap.get("a", "b").get(0));
	}

	/**
	 * Null is accepted as either the X or the Y key of the list variant.
	 */
	@Test
	public void testPutGetWithNullForDoubleMapWithList() {
		DoubleMapWithList<String, String, String> testMap = new DoubleMapWithList<String, String, String>();
		List<String> testList1 = Collections.singletonList("c1");
		List<String> testList2 = Collections.singletonList("c2");
		
		testMap.put(null, "b1", testList1);
		testMap.put("a2", null, testList2);
		
		
		Assert.assertEquals("List element do not match", testList1, testMap.get(null, "b1"));
		Assert.assertEquals("List element do not match", testList2, testMap.get("a2", null));
	}
	
	/**
	 * Two Y keys under a1 both appear in the inner map returned for a1, each with its own list.
	 */
	@Test
	public void testAsMapWithOneArgumentForDoubleMapWithList() {
		DoubleMapWithList<String, String, String> testMap = new DoubleMapWithList<String, String, String>();
		List<String> testList1 = Collections.singletonList("c1");
		List<String> testList2 = Collections.singletonList("c2");
		
		testMap.put("a1", "b1", testList1);
		testMap.put("a1", "b2", testList2);
		
		Map<String, List<String>> recivedMap = testMap.asMap("a1");
		
		Assert.assertTrue("Map element missing from asMap for DoubleMapWithList", recivedMap.containsKey("b1"));
		Assert.assertTrue("Map element missing from asMap for DoubleMapWithList", recivedMap.containsKey("b2"));
		
		Assert.assertEquals("List element do not match", testList1, recivedMap.get("b1"));
		Assert.assertEquals("List element do not match", testList2, recivedMap.get("b2"));
	}
	
	/**
	 * The fallback list is returned and also stored, so the following two-key get finds an equal
	 * list.
	 */
	@Test
	public void testFallBackForDoubleMapWithList() {
		DoubleMapWithList<String, String, String> testMap = new DoubleMapWithList<String, String, String>();
		List<String> testList1 = Collections.singletonList("fallback");
		Assert.assertEquals("fallback shuld be returned", testList1, testMap.get("a", "b",testList1));
		Assert.assertEquals("Map element missing from fallback for DoubleMapWithMap", testList1, testMap.get("a", "b"));
	}
	
	/**
	 * Wraps an existing nested map and reads its a/b list back without any put.
	 */
	@Test
	public void testCreateDoubleMapWithListFromMap() {
		Map<String, Map<String, List<String>>> startingMap = Maps.newHashMap();
		Map<String, List<String>> subMap = Maps.newHashMap();
		List<String> subList = Lists.newArrayList();
		subList.add("c");
		subMap.put("b", subList);
		startingMap.put("a", subMap);
		
		DoubleMapWithList<String, String, String> testMap = new DoubleMapWithList<String, String, String>(startingMap);
		
		Assert.assertEquals("Map element missing from DoubleMapWithList created from map", subList, testMap.get("a", "b"));
	}
	
	/**
	 * Two K keys under the same a1/b1 pair hold separate values, while a3/b3 lives in its own
	 * branch.
	 */
	@Test
	public void testPutGetForDoubleMapWithMap() {
		DoubleMapWithMap<String, String, String, String> testMap = new DoubleMapWithMap<String, String, String, String>();
		testMap.put("a1", "b1", "c1", "d1");
		testMap.put("a1", "b1", "c2", "d2");
		testMap.put("a3", "b3", "c3", "d3");
		
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", "d1", testMap.get("a1", "b1", "c1"));
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", "d2", testMap.get("a1", "b1", "c2"));
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", "d3", testMap.get("a3", "b3", "c3"));
	}
	
	/**
	 * Null is tried as X, Y and K key and as the stored value; a stored null reads back as null.
	 */
	@Test
	public void testPutGetWithNullForDoubleMapWithMap() {
		DoubleMapWithMap<String, String, String, String> testMap = new DoubleMapWithMap<String, String, String, String>();
		testMap.put(null, "b1", "c1", "d1");
		testMap.put("a1", "b1", "c2", null);
		testMap.put("a3", "b3", null, "d3");
		testMap.put("a4", null, "c4", "d4");
		
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", "d1", testMap.get(null, "b1", "c1"));
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", null, testMap.get("a1", "b1", "c2"));
		// No value was put under a3/c3, so this lookup yields null.
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", null, testMap.get("a3", "c3", null));
		Assert.assertEquals("Map element for DoubleMapWithMap get do not match", "d4", testMap.get("a4", null, "c4"));
	}
	
	/**
	 * asMap(x) returns the inner Y map, whose entries are the K-to-Z maps put under each Y key.
	 */
	@Test
	public void testAsMapWithOneArgumentForDoubleMapWithMap() {
		DoubleMapWithMap<String, String, String, String> testMap = new DoubleMapWithMap<String, String, String, String>();
		testMap.put("a1", "b1", "c1", "d1");
		testMap.put("a1", "b2", "c2", "d2");
		
		Map<String, Map<String, String>> recivedMap = testMap.asMap("a1");
		
		Assert.assertTrue("Map element missing from asMap for DoubleMapWithMap", recivedMap.keySet().contains("b1"));
		Assert.assertTrue("Map element missing from asMap for DoubleMapWithMap", recivedMap.keySet().contains("b2"));
		
		Map<String, String> recivedChildMap1 = recivedMap.get("b1");
		Map<String, String> recivedChildMap2 = recivedMap.get("b2");
		
		Assert.assertEquals("Map element do not match from asMap for DoubleMapWithMap", "d1", recivedChildMap1.get("c1"));
		Assert.assertEquals("Map element do not match from asMap for DoubleMapWithMap", "d2", recivedChildMap2.get("c2"));
	}
	
	/**
	 * asDoubleMap wraps the a1 branch, so its asMap(y) returns the b1 and b2 inner maps with their
	 * values.
	 */
	@Test
	public void testAsDoubleMapForDoubleMapWithMap() {
		DoubleMapWithMap<String, String, String, String> testMap = new DoubleMapWithMap<String, String, String, String>();
		testMap.put("a1", "b1", "c1", "d1");
		testMap.put("a1", "b2", "c2", "d2");
		
		DoubleMap<String, String, String> recivedMap = testMap.asDoubleMap("a1");
		
		Map<String, String> recivedChildMap1 = recivedMap.asMap("b1");
		Map<String, String> recivedChildMap2 = recivedMap.asMap("b2");
		
		Assert.assertNotNull("Map element missing from asMap for DoubleMapWithMap", recivedChildMap1);
		Assert.assertNotNull("Map element missing from asMap for DoubleMapWithMap", recivedChildMap2);
		
		Assert.assertEquals("Map element do not match from asMap for DoubleMapWithMap", "d1", recivedChildMap1.get("c1"));
		Assert.assertEquals("Map element do not match from asMap for DoubleMapWithMap", "d2", recivedChildMap2.get("c2"));
	}
	
	/**
	 * The fallback is returned and stored under a/b/c, so the three-key get finds it afterwards.
	 */
	@Test
	public void testFallBackForDoubleMapWithMap() {
		DoubleMapWithMap<String, String, String, String> testMap = new DoubleMapWithMap<String, String, String, String>();
		Assert.assertEquals("fallback shuld be returned", "fallback", testMap.get("a", "b", "c","fallback"));
		Assert.assertEquals("Map element missing from fallback for DoubleMapWithMap", "fallback", testMap.get("a", "b","c"));
	}
	
	/**
	 * Builds a three-level map by hand and checks that the wrapper reads a/b/c straight from it.
	 */
	@Test
	public void testCreateDoubleMapWithMapFromMap() {
		Map<String, Map<String, Map<String,String>>> startingMap = Maps.newHashMap();
		Map<String, Map<String,String>> subMap = Maps.newHashMap();
		Map<String,String> subSubMap = Maps.newHashMap();
		subSubMap.put("c", "d");
		subMap.put("b", subSubMap);
		startingMap.put("a", subMap);
		
		DoubleMapWithMap<String, String, String, String> testMap = new DoubleMapWithMap<String, String, String, String>(startingMap);
		
		Assert.assertEquals("Map element missing from DoubleMapWithList created from map", "d", testMap.get("a", "b", "c"));
	}

}
