/*
 * Round-trip tests for DBTextColumnConverter. Lists of maps are written with toStringFormat and
 * read back with fromStringFormat, and the result is checked through the text of the returned
 * list. Long lists are merged into an existing string with addAtStart and parsed back with
 * fromStringFormatToLongList. Plain string lists are joined with or without enclosing commas. The
 * private helpers build the input lists, where every map holds two entries keyed and valued by a
 * prefix followed by 0 and 1.
 */
package com.calrario.common.db;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class DBTextColumnConverterTest {
	@Test
	public void testColumnConverter() {
		// given
		List<Map<String, String>> list = null;
		String stringFormat = null;
		List<String> fromStringFormat = null;

		// One map with the prefix "t" gives the entries t0=t0 and t1=t1, which the expected text
		// below shows after the round trip.
		list = prepareListOfMaps(1,"t");
		// when
		stringFormat = DBTextColumnConverter.toStringFormat(list);
		fromStringFormat = DBTextColumnConverter.fromStringFormat(stringFormat);
		System.out.println(fromStringFormat);
		// then
		Assert.assertEquals("[{t0=t0,  t1=t1}]", fromStringFormat.toString());

		// given
		list = prepareListOfMaps(2,"s");
		// when
		stringFormat = DBTextColumnConverter.toStringFormat(list);
		fromStringFormat = DBTextColumnConverter.fromStringFormat(stringFormat);
		System.out.println(fromStringFormat);

		// then
		Assert.assertEquals("[{s0=s0,  s1=s1}, {s0=s0,  s1=s1}]" , fromStringFormat.toString());
		
		// A zero-length input must come back as an empty list rather than null or a list holding
		// one empty entry.
		list = prepareListOfMaps(0,"s");
		// when
		stringFormat = DBTextColumnConverter.toStringFormat(list);
		fromStringFormat = DBTextColumnConverter.fromStringFormat(stringFormat);
		System.out.println(fromStringFormat);

		// then
		Assert.assertEquals("[]" , fromStringFormat.toString());
		
		// An empty prefix leaves keys and values that are only the digits 0 and 1.
		list = prepareListOfMaps(2,"");
		// when
		stringFormat = DBTextColumnConverter.toStringFormat(list);
		fromStringFormat = DBTextColumnConverter.fromStringFormat(stringFormat);
		System.out.println(fromStringFormat);

		// then
		Assert.assertEquals("[{0=0,  1=1}, {0=0,  1=1}]" , fromStringFormat.toString());
	}
	
	@Test
	public void testAddAtStart() {
		List<Long> listLong = Lists.newArrayList(12L,15L);
		String soFarString = null;
		// With a null existing string the result holds just the new values, so parsing it gives
		// back the original list.
		String stringFormat = DBTextColumnConverter.addAtStart(listLong , soFarString);
		List<Long> fromStringFormatLong = DBTextColumnConverter.fromStringFormatToLongList(stringFormat);
		Assert.assertEquals(listLong, fromStringFormatLong);
	
		listLong = Lists.newArrayList(12L,15L);
		soFarString = ",14,";
		List<Long> expecteclistLong = Lists.newArrayList(12L,15L,14L);
		// The new values go before the existing ones, so 12,15 followed by ,14, parses as 12, 15,
		// 14.
		stringFormat = DBTextColumnConverter.addAtStart(listLong , soFarString);
		fromStringFormatLong = DBTextColumnConverter.fromStringFormatToLongList(stringFormat);
		Assert.assertEquals(expecteclistLong, fromStringFormatLong);
		
		listLong = null;
		soFarString = ",14,";
		expecteclistLong = Lists.newArrayList(14L);
		// A null list leaves the existing string unchanged.
		stringFormat = DBTextColumnConverter.addAtStart(listLong , soFarString);
		fromStringFormatLong = DBTextColumnConverter.fromStringFormatToLongList(stringFormat);
		Assert.assertEquals(",14," , stringFormat);
		Assert.assertEquals(expecteclistLong, fromStringFormatLong);
		
		listLong = Lists.newArrayList(12L,15L);
		soFarString = "";
		expecteclistLong = Lists.newArrayList(12L,15L);
		// An empty existing string is handled like null, and the output keeps a comma at each end:
		// ",12,15,".
		stringFormat = DBTextColumnConverter.addAtStart(listLong , soFarString);
		fromStringFormatLong = DBTextColumnConverter.fromStringFormatToLongList(stringFormat);
		Assert.assertEquals(",12,15," , stringFormat);
		Assert.assertEquals(expecteclistLong, fromStringFormatLong);
	
		listLong = Lists.newArrayList(12L,15L);
		soFarString = ",14,16,";
		expecteclistLong = Lists.newArrayList(12L,15L,14L,16L);
		// Both sides join on a single shared comma, giving ",12,15,14,16," and not a doubled
		// comma.
		stringFormat = DBTextColumnConverter.addAtStart(listLong , soFarString);
		fromStringFormatLong = DBTextColumnConverter.fromStringFormatToLongList(stringFormat);
		Assert.assertEquals(",12,15,14,16," , stringFormat);
		Assert.assertEquals(expecteclistLong, fromStringFormatLong);
	}
	
	@Test
	public void testListSeparator() {
		List<String> listOfStrings = Lists.newArrayList("1","2","3"); 
		// Passing true wraps the joined values in a leading and a trailing comma, and passing
		// false joins them with commas only.
		String stringFormatWithSeparator = DBTextColumnConverter.toStringFormat(listOfStrings,true);
		Assert.assertEquals(",1,2,3,",stringFormatWithSeparator);
		
		String stringFormatWithoutSepartor = DBTextColumnConverter.toStringFormat(listOfStrings,false);
		Assert.assertEquals("1,2,3",stringFormatWithoutSepartor);
	}
	
	private List<Map<String, String>> prepareListOfMaps(int length, String content) {
		List<Map<String, String>> list = Lists.newArrayList();
		for (int i = 0; i < length; i++) {
			list.add(prepareMap(content));
		}
		return list;
	}

	private Map<String, String> prepareMap(String s) {
		// A linked map keeps insertion order, so the expected text always lists the entry ending
		// in 0 before the one ending in 1.
		Map<String, String> map = Maps.newLinkedHashMap();
		for (int i = 0; i < 2; i++) {
			map.put(s + i, s + i);
		}
		return map;
	}

}
