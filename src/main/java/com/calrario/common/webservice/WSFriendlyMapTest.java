/*
 * Round-trip tests for WSFriendlyMap. A map is wrapped, rebuilt with asMap, and compared with the
 * source for equal content and, for a LinkedHashMap, for the same iteration order.
 */
package com.calrario.common.webservice;

import com.google.common.collect.Maps;
import com.calrario.common.webservices.WSFriendlyMap;

import java.util.Iterator;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class WSFriendlyMapTest
{
	@Test
	public void testGeneralDataPreserved()
	{
		Map<String, Integer> test = Maps.newHashMap();
		test.put("dwójka", 2);
		test.put("jedynka", 1);
		WSFriendlyMap<String, Integer> friendlyMap = new WSFriendlyMap<>(test);
		Map<String, Integer> actual = friendlyMap.asMap();
		Assert.assertEquals(test, actual);
	}

	@Test
	public void testOrderPreserved()
	{
		// A LinkedHashMap gives a defined insertion order and is the class asMap recreates, so the
		// first entry must still be the first key put.
		Map<String, Integer> test = Maps.newLinkedHashMap();
		test.put("dwójka", 2);
		test.put("jedynka", 1);
		WSFriendlyMap<String, Integer> friendlyMap = new WSFriendlyMap<>(test);
		Map<String, Integer> actual = friendlyMap.asMap();
		Assert.assertEquals(test, actual);
		Iterator<Map.Entry<String, Integer>> iterator = actual.entrySet().iterator();
		Map.Entry<String, Integer> firstvalue = iterator.next();
		Assert.assertEquals("dwójka", firstvalue.getKey());
	}
}
