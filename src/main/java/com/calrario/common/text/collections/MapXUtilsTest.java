/*
 * Exercises the multimap capping helpers against ArrayListMultimap by checking the size a key
 * reaches after each call. Each test starts with two values under one key and raises the limit
 * step by step. The expected counts follow from how many slots remain below each limit.
 */
package com.calrario.common.text.collections;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;

import org.junit.Assert;
import org.junit.Test;

public class MapXUtilsTest {
	
	@Test
	public void testPutWithLimit() {
		final String key1 = "key1";
		Multimap<String, String> multimap = ArrayListMultimap.create();
		
		multimap.put(key1, "A");
		multimap.put(key1, "B");
		
		// The key already holds 2 values, so limit 2 leaves it unchanged.
		MapXUtils.putWithLimit(multimap, key1, "C", 2);		
		
		Assert.assertEquals(2, multimap.get(key1).size());

		MapXUtils.putWithLimit(multimap, key1, "C", 3);		
		
		Assert.assertEquals(3, multimap.get(key1).size());
		
		// Only one value is added per call, so even with room for two more the count rises from 3
		// to 4.
		MapXUtils.putWithLimit(multimap, key1, "C", 5);		
		
		Assert.assertEquals(4, multimap.get(key1).size());
	}

	@Test
	public void testPutAllWithLimit01() {
		final String key1 = "key1";
		Multimap<String, String> multimap = ArrayListMultimap.create();
		
		multimap.put(key1, "A");
		multimap.put(key1, "B");
		
		MapXUtils.putAllWithLimit(multimap, key1, Lists.newArrayList("C", "D", "E"), 2);		
		
		Assert.assertEquals(2, multimap.get(key1).size());

		// There are 8 free slots but only three values are offered, so all go in: 2 + 3 = 5.
		MapXUtils.putAllWithLimit(multimap, key1, Lists.newArrayList("C", "D", "E"), 10);		
		
		Assert.assertEquals(5, multimap.get(key1).size());
		
		// Limit 7 leaves two free slots after 5, so F and G are added and H is not.
		MapXUtils.putAllWithLimit(multimap, key1, Lists.newArrayList("F", "G", "H"), 7);		
		
		Assert.assertEquals(7, multimap.get(key1).size());
	}
	
	@Test
	public void testPutAllWithLimit02() {
		final String key1 = "key1";
		Multimap<String, String> destination = ArrayListMultimap.create();
		
		destination.put(key1, "A");
		destination.put(key1, "B");
		
		Multimap<String, String> source = ArrayListMultimap.create();
		
		source.put(key1, "C");
		source.put(key1, "D");
		source.put(key1, "E");
		
		// The source key offers C, D and E, but the destination is already at the limit of 2.
		MapXUtils.putAllWithLimit(destination, source, 2);		
		
		Assert.assertEquals(2, destination.get(key1).size());

		// Raising the limit to 4 admits C and D, taken in the source's insertion order.
		MapXUtils.putAllWithLimit(destination, source, 4);		
		
		Assert.assertEquals(4, destination.get(key1).size());
	}
	
}
