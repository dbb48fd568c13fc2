/*
 * Static helpers for collections, arrays and maps: null-tolerant emptiness and size checks,
 * conversions between arrays, lists, sets and joined strings, slicing and grouping of lists, and
 * searches for the next free or existing integer id. The id searches go through one dispatcher:
 * with no working list they build a FittingIdObtainer, run process() and then read getResult();
 * with a working list they walk that list cyclically. The only shared state is the logger, which
 * records failures of the obtainer. The null contract differs between methods: some return null
 * for null input and others return an empty collection, so callers must check each method.
 */
package com.calrario.common.text;

import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.conversion.IGenericConversion;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.ranges.AIntegerRange;
import com.calrario.common.ranges.IntegerRangeUtils;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * The isEmpty and isNotEmpty overloads for collections used below are not declared here, so they
 * come from the superclass chain.
 */
public class ArrayUtils extends XtmCollectionUtils {
	
	/**
	 * Used only by findNextFittingId, to log the exception it swallows before returning -1.
	 */
	private static XTMLogger logger = new XTMLogger( ArrayUtils.class );

	
	/**
	 * Returns <code>true</code> if map is not null and not empty
	 * 
	 * 
	 * @param map
	 *            The checked map
	 * @return <code>true</code> if map contains any element
	 */
	public static boolean isNotEmpty(Map<?, ?> map) {
		return !isEmpty(map);
	}

	/**
	 * Returns <code>true</code> if the multimap is not null and not empty
	 * 
	 * @param multimap
	 *            The checked multimap
	 * @return <code>true</code> if multimap contains any element
	 */
	public static boolean isNotEmpty(Multimap<?, ?> multimap) {
		return multimap != null && !multimap.isEmpty();
	}

	/**
	 * True only for a non-null map with exactly one entry; null and empty maps both give false.
	 */
	public static boolean isSize1(Map<?, ?> map) {
		return map != null && map.size() == 1;
	}

	/**
	 * @param table
	 * @return <tt>true</tt> if the table is null or empty, in other case return
	 *         <tt>false</tt>
	 */
	public static boolean isEmpty(Object[] table) {
		return table == null || table.length == 0;
	}

	/**
	 * @param table
	 * @return <tt>true</tt> if the table is NOT null and NOT empty, in other
	 *         case return <tt>false</tt>
	 */
	public static boolean isNotEmpty(Object[] table) {
		return table != null && table.length > 0;
	}

	/**
	 * @param map
	 * @return <tt>true</tt> if the map is null or empty, in other case return
	 *         <tt>false</tt>
	 */
	public static boolean isEmpty(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}
	
	/**
	 * Find element in string table
	 * @param table
	 * @param string
	 * @return
	 */
	public static boolean findInStringTable(String[] table, String string) {
		// Matching calls string.equals, so a null search string throws once the table has an
		// element, while null table entries are allowed.
		boolean resp = false;
		for (String string2 : table) {
			if (string.equals(string2)) {
				resp = true;
				break;
			}
		}
		return resp;
	}

	/**
	 * Find element in list
	 * @param table
	 * @param string
	 * @return
	 */
	public static boolean findInList(List<String> table, String string) {
		boolean resp = false;
		for (String string2 : table) {
			if (string.equals(string2)) {
				resp = true;
				break;
			}
		}
		return resp;
	}

	public static String stringTableToString(String[] table, String separator) {
		StringBuilder finalString = new StringBuilder();
		// The separator is written only once the builder is non-empty; if the leading elements are
		// empty strings, no separator comes before the first non-empty one, so {"", "a"} with ","
		// gives "a".
		for (String element : table) {
			finalString.append(
					(finalString.length() == 0 ? "" : separator)).append(
					element);
		}
		return finalString.toString();
	}

	public static String[] stringTableFromStringCollection(Collection<String> collection) {
		String[] table = null;
		if (collection != null) {
			// The presized array lets toArray fill it in place; a null collection gives null, not
			// an empty array.
			table = collection.toArray(new String[ collection.size() ]);
		}
		return table;
	}

	public static String stringListToString(Collection<String> list,
			String separator) {
		return stringListToString(list, separator, null, false);
	}

	public static <X> String stringListToString(Collection<X> list,
			String separator, Integer maxNumberOfItems, boolean dotsIfcutted) {
		StringBuilder finalString = new StringBuilder();
		if (list != null) {
			int itemsAdded = 0;
			for (X x : list) {
				// Items are counted after they are appended, so the cut happens once max items
				// are written: with max 2 and five items the result is "a,b...[5]", with no
				// separator before the marker, which is written only when dotsIfcutted is set.
				if (maxNumberOfItems != null && itemsAdded >= maxNumberOfItems) {
					if (dotsIfcutted) {
						finalString.append("...[").append(list.size()).append("]");
					}
					break;
				}
				finalString.append(
						(finalString.length() == 0 ? "" : separator)).append(
						x == null ? "[NULL]" : x.toString());
				itemsAdded++;
			}
		}
		return finalString.toString();
	}

	public final static List<Long> stringListToLongList(List<String> stringList) {
		List<Long> longList = null;
		if (stringList != null) {
			longList = new ArrayList<Long>();
			for (String string : stringList) {
				// Null strings stay as null entries; any other non-numeric string throws
				// NumberFormatException and no list is returned.
				Long longValue = string == null ? null : Long.parseLong(string);
				longList.add(longValue);
			}
		}
		return longList;
	}

	public final static Set<Long> stringSetToLongSet(Set<String> stringSet) {
		Set<Long> longSet = null;
		if (stringSet != null) {
			// A HashSet, so input order is not kept and equal numbers written differently, such as
			// "01" and "1", collapse into one entry.
			longSet = Sets.newHashSet();
			for (String string : stringSet) {
				Long longValue = string == null ? null : Long.parseLong(string);
				longSet.add(longValue);
			}
		}
		return longSet;
	}

	public final static String mapKeysToString(Map<String, String> map,
			String separator) {
		StringBuffer finalString = new StringBuffer();
		// Keys are joined in the map's own iteration order; a null map throws.
		for (String mapElement : map.keySet()) {
			finalString.append(
					(finalString.length() == 0 ? "" : separator)).append(
					mapElement);
		}
		return finalString.toString();
	}

	public final static String mapValuesToString(Map<String, String> map,
			String separator) {
		StringBuffer finalString = new StringBuffer();
		for (String mapElement : map.values()) {
			finalString.append(
					(finalString.length() == 0 ? "" : separator)).append(
					mapElement);
		}
		return finalString.toString();
	}

	public final static List<String> stringListFromString(String value) {
		List<String> list = new ArrayList<String>();
		list.add(value);
		return list;
	}

	public final static List<Long> longListFromString(String value)
			throws NumberFormatException {
		List<Long> list = new ArrayList<Long>();
		list.add(Long.parseLong(value));
		return list;
	}

	public final static List<String> stringListFromStringTable(String[] values, boolean emptyIfNull) {
		List<String> list = null;
		if (values != null) {
			list = new ArrayList<String>();
			for (String string : values) {
				list.add(string);
			}
		}
		else {
			// The emptyIfNull flag selects the result for a null array only; a non-null array is
			// always copied.
			list = emptyIfNull ? new ArrayList<String>() : null ;
		}
		return list;
	}

	public final static List<Long> longListFromStringTable(String[] values)
			throws NumberFormatException {
		// A null array gives an empty list, unlike stringListFromStringTable, which can give null.
		List<Long> list = new ArrayList<Long>();
		if (values != null) {
			for (String string : values) {
				list.add(Long.parseLong(string));
			}
		}
		return list;
	}

	/**
	 * Expects an ascending list and accepts the bounds in either order. Example: list [1,3,5,7]
	 * with bounds 6 and 2 gives start index 1 and end index 2, so [3,5]. The result is a view
	 * backed by sortedList, not a copy.
	 */
	public static List<Integer> getSubList(List<Integer> sortedList,
			int fromNumber, int toNumber) {
		List<Integer> subList = new ArrayList<Integer>();
		int startIndex = getFittingListStartIndex(sortedList,
				Math.min(fromNumber, toNumber));
		int endIndex = getFittingListEndIndex(sortedList,
				Math.max(fromNumber, toNumber));
		// When no element lies between the bounds, e.g. [1,5] with bounds 2..3, the start index is
		// 1 and the end index is 0, so subList(1,1) is empty.
		if (startIndex != -1 && endIndex != -1) {
			subList = sortedList.subList(startIndex, endIndex + 1);
		}
		return subList;
	}

	/**
	 * Pagination by offset and page size. Example: size 10, fromIndex 8, maxResults 5 gives 10-8-5
	 * = -3, so endIndex falls back to 10 and the items are 8 and 9. With fromIndex 10 or more,
	 * startIndex is -1 and the result is empty. A non-empty result is a view of the input list.
	 */
	public static <X> List<X> subList(List<X> list, int fromIndex,
			int maxResults) {
		if (fromIndex < 0 || maxResults < 0) {
			throw new IllegalArgumentException(
					"fromIndex and toIndex cannot be negative");
		}
		List<X> subList = new ArrayList<X>();
		if (!isEmpty(list)) {
			int listSize = list.size();
			int startIndex = listSize - fromIndex > 0 ? fromIndex : -1;
			int endIndex = listSize - fromIndex - maxResults > 0 ? fromIndex
					+ maxResults : listSize;

			if (startIndex > -1 && endIndex > -1) {
				subList = list.subList(startIndex, endIndex);
			}
		}
		return subList;
	}

	/**
	 * Linear scan from the front for the first element at or above fromNumber; -1 for an empty
	 * list or when every element is smaller.
	 */
	public static Integer getFittingListStartIndex(List<Integer> sortedList,
			Integer fromNumber) {
		Integer startIndex = -1;
		if (!isEmpty(sortedList)) {
			for (int i = 0; i < sortedList.size(); i++) {
				if (sortedList.get(i) >= fromNumber) {
					startIndex = i;
					break;
				}
			}
		}
		return startIndex;
	}

	/**
	 * Scans from the back for the last element at or below toNumber, so on an ascending list it
	 * returns the highest fitting index, or -1.
	 */
	public static Integer getFittingListEndIndex(List<Integer> sortedList,
			Integer toNumber) {
		Integer endIndex = -1;
		if (!isEmpty(sortedList)) {
			for (int i = sortedList.size() - 1; i >= 0; i--) {
				if (sortedList.get(i) <= toNumber) {
					endIndex = i;
					break;
				}
			}
		}
		return endIndex;
	}

	public final static Integer findNextFreeId(NavigableSet<Integer> ids, Integer firstId, Integer startId, Integer endId,
			List<AIntegerRange> idRanges, boolean upDirection) {
		Integer finalId = findNextFittingId(ids, false, upDirection, firstId, startId, endId, idRanges);
		return finalId;
	}

	public final static Integer findNextExistingId(NavigableSet<Integer> ids, Integer firstId, Integer startId, Integer endId,
			List<AIntegerRange> idRanges, boolean upDirection) {
		Integer finalId = findNextFittingId(ids, true, upDirection, firstId, startId, endId, idRanges);
		return finalId;
	}

	/**
	 * An empty or null working list falls back to the range-based search with startId and endId;
	 * otherwise those two bounds are ignored and only the working list is walked.
	 */
	public final static Integer findNextExistingIdWithWorkingIds(NavigableSet<Integer> ids, Integer firstId, Integer startId, Integer endId,
			List<AIntegerRange> idRanges, boolean upDirection, List<Integer> workingIds) {
		Integer finalId;
		if (isEmpty(workingIds)) {
			finalId = findNextFittingId(ids, true, upDirection, firstId, startId, endId, idRanges);
		}
		else {
			finalId = findNextFittingIdWithWorkingIds(ids, true, upDirection, firstId, idRanges, workingIds);
		}
		return finalId;
	}

	public final static Integer findNextFreeIdWithWorkingIds(NavigableSet<Integer> ids, Integer firstId, Integer startId, Integer endId,
			List<AIntegerRange> idRanges, boolean upDirection, List<Integer> workingIds) {
		Integer finalId;
		if (isEmpty(workingIds)) {
			finalId = findNextFittingId(ids, false, upDirection, firstId, startId, endId, idRanges);
		}
		else {
			finalId = findNextFittingIdWithWorkingIds(ids, false, upDirection, firstId, idRanges, workingIds);
		}
		return finalId;
	}

	public final static Integer findNextFittingId(NavigableSet<Integer> navigableSet, boolean existing, boolean upDirection,
			Integer firstId, Integer startId, Integer endId, List<AIntegerRange> idRanges) {

		// Any exception from the obtainer is logged and turned into -1, so -1 means both "nothing
		// found" and "the search failed".
		Integer result = -1;
		FittingIdObtainer fittingIdObtainer = new FittingIdObtainer(navigableSet, existing, upDirection, firstId, startId, endId, idRanges);
		try {
			fittingIdObtainer.process();
			result = fittingIdObtainer.getResult();
		}
		catch (Exception e) {
			logger.warnFull("-1 is returned", e);
		}
		return result;
	}

	/**
	 * Walks workingIds cyclically, starting one step past firstId in the chosen direction and
	 * checking firstId itself last. A value fits if idRanges is empty or contains it, and if its
	 * presence in ids matches the existing flag. Returns -1 when nothing fits. Unlike
	 * findNextFittingId, the exception for an unknown firstId reaches the caller.
	 */
	public final static Integer findNextFittingIdWithWorkingIds(NavigableSet<Integer> ids, boolean existing, boolean upDirection, Integer firstId,
			List<AIntegerRange> idRanges, List<Integer> workingIds) {
		Integer result = -1;
		byte delta = (byte) (upDirection ? 1 : -1);

		int indexOf = workingIds.indexOf(firstId);

		if (indexOf == -1) {
			throw new IllegalArgumentException("Given first id is not on the working list");
		}

		int shift = indexOf + delta;
		int length = workingIds.size();
		for (int i = 0; i < length; i++) {
			// Adding length before the second modulo maps negative positions back into range.
			// Example: working ids [10,20,30], firstId 10, downward: shift is -1, so i=0 gives
			// index 2 (30), then 1 (20), then 0 (10).
			int index = ((i * delta + shift ) % length + length ) % length ; //should handle the negative modulo case( as -1 % 10 would be -1 instead of 9)
			int value = workingIds.get(index);
			if ((isEmpty(idRanges) || IntegerRangeUtils.existsInIdRanges(idRanges, value)) && 
					(!existing && !ids.contains(value) || existing && ids.contains(value))) {
				result = value;
				break;
			}
		}
		return result;

	}

	public final static List<String> filesToPaths(Collection<File> files) {
		List<String> paths = new ArrayList<String>();
		if (files != null) {
			for (File file : files) {
				paths.add(file.getAbsolutePath());
			}
		}
		return paths;
	}

	public final static List<String> toStringList(
			List<? extends Object> collection) {
		List<String> stringList = new ArrayList<String>();
		if (collection != null) {
			for (Object object : collection) {
				// Null elements throw, because toString is called on each one.
				stringList.add(object.toString());
			}
		}
		return stringList;
	}

	public static Object findObject(List<?> list, Object object) {
		Object foundObject = null;
		// Returns the list's own element that equals the argument, which can be a different
		// instance from the one passed in; null if absent.
		int objectIndex = list.indexOf(object);
		if (objectIndex != -1) {
			foundObject = list.get(objectIndex);

		}
		return foundObject;
	}

	/**
	 * Values must implement Comparable, or the cast in the comparator throws ClassCastException.
	 * Collections.sort is stable, so entries with equal values keep the map's iteration order, and
	 * the LinkedHashMap keeps the ascending order for callers.
	 */
	@SuppressWarnings("unchecked")
	public static <X, Y> Map<X, Y> sortMapByValues(Map<X, Y> map) {

		// Convert Map to List
		List<Map.Entry<X, Y>> list = new LinkedList<Map.Entry<X, Y>>(
				map.entrySet());

		// Sort list with comparator, to compare the Map values
		Collections.sort(list, new Comparator<Map.Entry<X, Y>>() {
			public int compare(Map.Entry<X, Y> o1, Map.Entry<X, Y> o2) {
				return ((Comparable<Y>) o1.getValue()).compareTo(o2.getValue());
			}
		});

		// Convert sorted map back to a Map
		Map<X, Y> result = new LinkedHashMap<X, Y>();
		for (Iterator<Map.Entry<X, Y>> it = list.iterator(); it.hasNext();) {
			Map.Entry<X, Y> entry = it.next();
			result.put(entry.getKey(), entry.getValue());
		}
		return result;
	}

	public static String findUniqueName(List<String> currentNames,
			String newName) {
		String uniqueName = newName;
		if (currentNames != null && newName != null) {
			for (String name : currentNames) {
				// NameUtils is asked for a new name only when an exact match exists; otherwise
				// newName is returned unchanged, including when either argument is null.
				if (name.equals(newName)) {
					uniqueName = NameUtils.getNextFreeName(currentNames, newName, "_");
					break;
				}
			}
		}
		return uniqueName;
	}

	public static List<String> createUniqueList(List<String> list, String newString) {
		List<String> finalList = new ArrayList<String>();
		if (list != null) {
			finalList.addAll(list);
		}
		// Returns a fresh copy of the input, so the given list is never changed; a null or already
		// present string is not added.
		if (newString != null && !finalList.contains(newString)) {
			finalList.add(newString);
		}
		return finalList;
	}

	public static <O> List<O> listFromListOfLists(List<List<O>> lists) {
		List<O> finalList = new ArrayList<O>();
		if (lists != null) {
			for (List<O> list : lists) {
				// A null inner list throws, since addAll needs a collection.
				finalList.addAll(list);
			}
		}
		return finalList;
	}

	public static <K, O > List<O> listFromMapOfLists(Map<K, List<O>> map) {
			List<O> finalList = new ArrayList<O>();
			if (map != null) {
				for (List<O> list : map.values()) {
					finalList.addAll(list);
				}
			}
			return finalList;
		}

	public static <K, O,R> List<R> listFromMapOfListsWithConversion(Map<K, List<O>> map,
			IGenericConversion<O,R> conversion) {
		List<R> finalList = new ArrayList<R>();
		if (map != null) {
			for (List<O> list : map.values()) {
				for (O obj : list) {
					finalList.add(conversion.convert(obj));
				}
			}
		}
		return finalList;
	}

	/**
	 * Keeps the first occurrence of each element in the original order, using equals; each
	 * contains check is linear, so the cost grows with the square of the size.
	 */
	public static <X> List<X> uniqueList(List<X> objects) {
		List<X> finalList = new ArrayList<X>();
		if (objects != null) {
			for (X object : objects) {
				if (!finalList.contains(object)) {
					finalList.add(object);
				}
			}
		}
		return finalList;
	}
	
	/**
	 * Clamps a window of offset and length to the collection size. Example: size 5, min 3, length
	 * 10 gives (3,5); min 7 gives (5,5). Negative or null values are ignored, and when both are
	 * null or the collection is null the result is (0,0).
	 */
	public static Tuple<Integer, Integer> getMinMax(Integer min, Integer length, Collection<?> collection) {
		Tuple<Integer, Integer> result = null;
		int fromIndex = 0;
		int toIndex = 0;
		if ((min != null || length != null) && collection != null) {
			toIndex = collection.size();
			if (min != null && min >= 0) {
				if (min >= toIndex) {
					fromIndex = toIndex;
				}
				else {
					fromIndex = min;
				}
			}
			if (length != null && length >= 0) {
				if (fromIndex + length < toIndex) {
					toIndex = fromIndex + length;
				}
			}
		}
		result = new Tuple<Integer, Integer>(fromIndex,toIndex);
		return result;
	}
	
	public static <X> void convertListToStrings(Collection<X> listX, Collection<String> listY) {
		if (listX != null) {
			for (X x : listX) {
				if (x != null) {
					// Null elements are skipped rather than written; listY must be non-null
					// whenever listX has a non-null element.
					listY.add(x.toString());
				}
			}
		}
	}
	
	public static List<String> convertObjectListToStringList(List<?> enumList) {
		List<String> stringList = null;
		if (enumList != null ) {
			stringList = new ArrayList<String>();
			for (Object enumVal : enumList) {
				stringList.add(enumVal.toString());
			}
		}
		return stringList;
	}
	
	public static List<Long> convertObjectListToLongList(List<?> list) {
		List<Long> stringList = null;
		if (list != null ) {
			stringList = new ArrayList<Long>();
			for (Object elem : list) {
				// A plain cast: elements that are not Long throw ClassCastException, and nulls
				// pass through.
				stringList.add((Long)elem);
			}
		}
		return stringList;
	}
	
	public static List<Long> convertStringListToLongList(List<String> list) {
		List<Long> convertedList = null;
		if (isNotEmpty(list)) {
			// Blank and non-numeric strings are dropped, and the rest are parsed as double and
			// truncated, so "3.9" becomes 3. A null or empty input gives null, not an empty list.
			convertedList = list.stream()
					.filter(TextUtils::isNotEmpty)
					.filter(NumberUtils::isNumber)
					.map(Double::parseDouble)
					.map(Double::longValue)
					.collect(Collectors.toList());
		}
		return convertedList;
	}	
	
	
	/**
	 * Changes list1 in place and returns it, or a new list when list1 is null. Items from list2
	 * that are already present are skipped, but duplicates already in list1 stay.
	 */
	public static <X> List<X> addListToList(List<X> list1, List<X> list2) {
		if (list1 == null) {
			list1 = new ArrayList<X>();
		}
		if (list2 != null) {
			for (X x : list2) {
				if (!list1.contains(x)) {
					list1.add(x);
				}
			}
		}
		return list1;
	}
	
	/**
	 * Get the first element from a list.
	 * If list is empty return ifNoElement;
	 * 
	 * @param list
	 * @param ifNoElement 
	 * @return
	 */
	public static <X> X getFirstElement(List<X> list, X ifNoElement) {
		X result = ifNoElement;
		if (!isEmpty(list)) {
			result = list.get(0);
		}
		return result;

	}
	
	public static String arrayToString(List<String> array, String separator) {
		StringBuffer response = new StringBuffer();
		for (String string : array) {
			response.append(
					response.length() == 0 ? "" :
						separator).append(string);
		}
		return response.toString();
	}
	
	public static Map<String,String> convertToSimpleMap(Map<String, String[]> map) {
		Map<String,String> newMap = new HashMap<String,String>();
		String[] values;
		for (String key : map.keySet()) {
			values = map.get(key);
			// Only the first value of each key is kept; keys with an empty array are dropped, and
			// a null array throws.
			if (values.length > 0) {
				newMap.put(key, values[0]);
			}
		}
		return newMap;
	}
	
	public static int getSize(Collection<?> collection) {
		int size = collection == null ? 0 : collection.size();
		return size;
	}
	
	public static int getSizeOfInternalCollections(Collection<? extends Collection<?>> internalCollections) {
		int size = 0;
		if (internalCollections != null) {
			for (Collection<?> list : internalCollections) {
				if (list != null) {
					size += list.size();
				}
			}
		}
		return size;
	}
	
	public static int getSizeOfKeySet(Map<?,?> map) {
		int size = map == null ? 0 : map.keySet().size();
		return size;
	}
	
	public static int getSizeOfValuesSet(Map<?,?> map) {
		int size = map == null ? 0 : map.values().size();
		return size;
	}
	
	/**
	 * Equality is decided only by comparator returning 0, not by equals; a null collection throws.
	 */
	public static <X> boolean contains(Collection<X> collection, X x, Comparator<X> comparator) {
		boolean resp = false;
		for (X element : collection) {
			if (comparator.compare(element, x) == 0) {
				resp = true;
				break;
			}
		}
		return resp;
	}
	
	public static <X> X find(Collection<X> collection, X x, Comparator<X> comparator) {
		X resp = null;
		for (X element : collection) {
			if (comparator.compare(element, x) == 0) {
				resp = element;
				break;
			}
		}
		return resp;
	}
	
	public static <X> List<X> createArrayList(X... listelements) {
		List<X> list = new ArrayList<X>();
		if (listelements != null) {
			for (X listelement : listelements) {
				if (listelement != null) {
					list.add(listelement);
				}
			}
		}
		return list;
	}

	public static <X> Set<X> createHashSet(X... listelements) {
		Set<X> set = new HashSet<X>();
		if (listelements != null) {
			for (X listelement : listelements) {
				if (listelement != null) {
					set.add(listelement);
				}
			}
		}
		return set;
	}
	
	/**
	 * Same sizes and pairwise comparator equality; a null matches only a null, and the comparator
	 * is never called with a null.
	 */
	public static <X> boolean equals(List<X> list1, List<X> list2, Comparator<X> comparator) {
		boolean eq = true;
		// Compare objects for identity
		if (list1 == list2 || (list1 == null && list2 == null)) { 
			eq = true;
		}
		else if (list1 == null || list2 == null || list1.size() != list2.size()) {
			eq = false;
		}
		else {
			ListIterator<X> e1 = list1.listIterator();
			ListIterator<X> e2 = list2.listIterator();
			while(e1.hasNext() && e2.hasNext()) {
				X o1 = e1.next();
				X o2 = e2.next();
				if (!(o1 == null ? o2 == null : o2 != null && comparator.compare(o1, o2) == 0)) {
					eq = false;
				}
			}
		}
		return eq;
	}
	

	public static <X> boolean equals(List<X> list1, List<X> list2) {
		boolean eq = true;
		// Compare objects for identity
		if (list1 == list2 || (list1 == null && list2 == null)) { 
			eq = true;
		}
		else if (list1 == null || list2 == null || list1.size() != list2.size()) {
			eq = false;
		}
		else {
			ListIterator<X> e1 = list1.listIterator();
			ListIterator<X> e2 = list2.listIterator();
			while(e1.hasNext() && e2.hasNext()) {
				X o1 = e1.next();
				X o2 = e2.next();
				// Null-safe equals per position; the loop stops at the first mismatch.
				boolean sameElem = (o1 == null && o2 == null) || (o1 != null && o2 != null && o1.equals(o2)); 
				if (!sameElem) {
					eq = false;
					break;
				}
			}
		}
		return eq;
	}
	

	/**
	 * Entries from map2 are put last, so map2 wins when both maps share a key.
	 */
	public static <X, Y> Map<X,Y> contactMaps(Map<X,Y> map1, Map<X,Y> map2) {
		Map<X,Y> map = new HashMap<X,Y>();
		if (map1 != null) {
			map.putAll(map1);
		}
		if (map2 != null) {
			map.putAll(map2);
		}
		return map;
	}
	
	public static <X> Set<X> concatSets(Set<X> set1, Set<X> set2) {
		Set<X> concatedSet = Sets.newHashSet();
		if (set1 !=null) {
            concatedSet.addAll(set1);
        }
		if (set2 !=null) {
            concatedSet.addAll(set2);
        }
		return concatedSet;
	}
	
	/**
	 * newTreeSet orders by natural ordering, so any custom comparator of the input sets is not
	 * kept in the result.
	 */
	public static <X extends Comparable<X>> SortedSet<X> concatSets(SortedSet<X> set1, SortedSet<X> set2) {
		SortedSet<X> concatedSet = Sets.newTreeSet();
		if (set1 !=null) {
            concatedSet.addAll(set1);
        }
		if (set2 !=null) {
            concatedSet.addAll(set2);
        }
		return concatedSet;
	}

	/**
	 * Returns the positive numbers up to finalNumber that are missing from the ascending input.
	 * Example: [2,3,6] with 8 gives {1,4,5,7,8}. Since previous starts at 0, 0 is never produced
	 * and a negative first value throws. Repeated values are allowed because only a decrease is
	 * rejected.
	 */
	public static Set<Integer> invertListSortedPositive(
			Collection<Integer> list, int finalNumber) {
		Set<Integer> result = new LinkedHashSet<Integer>();
		int previous = 0;
		for (Integer value : list) {
			if (value < previous) {
				throw new IllegalArgumentException("Given list is not sorted.");
			}
			else if ((value - previous) > 1) {
				for (int i = previous + 1; i < value; i++) {
					result.add(i);
				}
			}
			previous = value;
		}
		for (int i = previous+1; i <= finalNumber; i++) {
			result.add(i);
		}
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static void sortStringsListWithCollator(List<String> list, String preferredLanguage) {
		String languageCode =  TextUtils.isEmpty(preferredLanguage) ? LocaleIANACodes.DEFAULT_LANGUAGE : preferredLanguage;
		final Collator collator = Collator.getInstance(new Locale(languageCode));
		// SECONDARY strength treats letters with different accents as different but ignores case,
		// so "a" and "A" compare equal and keep their relative order in the stable sort.
		collator.setStrength(Collator.SECONDARY);
		Collections.sort(list, new Comparator() {
			@Override
			public int compare(Object s1, Object s2) {
				return (collator.compare(s1, s2));
			}
		});
	}
	
	/**
	 * Removal goes through the iterator, so the collection must support Iterator.remove;
	 * fixed-size lists such as Arrays.asList throw.
	 */
	public static <X> void removeNullValues(Collection<X> list) {
		if (list != null) {
			Iterator<X> it  = list.iterator();
			X next;
			while (it.hasNext()) {
				next = it.next();
				if (next == null) {
					it.remove();
				}
			}
		}
	}

	public static <X> void removeNullAndEmptyValues(List<X> list) {
		if (list != null) {
			Iterator<X> it  = list.iterator();
			X next;
			while (it.hasNext()) {
				next = it.next();
				// The empty check matches only String elements equal to "".
				if (next == null || "".equals(next)) {
					it.remove();
				}
			}
		}
	}

	public static String[] splitNoEmpty(String stringArray, String separator) {
		List<String> arrayList = Lists.newArrayList();
		String[] arraySplit = new String[]{ };
		if (stringArray != null) {
			// The separator is a regular expression, so characters such as "." or "|" must be
			// escaped. Empty tokens are dropped: "a,,b," with "," gives [a,b].
			String[] arrayToSplit = stringArray.split(separator);
			for (String element : arrayToSplit) {
				if (element != null && !"".equals(element)) {
					arrayList.add(element);
				}
			}
		}
		return arrayList.toArray(arraySplit);
	}

	/**
	 * Pads until index capacity is valid, i.e. size becomes capacity + 1. Example: size 2 with
	 * capacity 4 adds three elements, giving size 5. A list already larger is left unchanged.
	 */
	public static <X> void extendCapacity(List<X> list, int capacity, X elementToInert) {
		if (list != null && list.size() <= capacity) {
			for (int i = list.size(); i <= capacity; i++) {
				list.add(elementToInert);
			}
		}
	}
	
	/**
	 * Set the list to null if it's empty.
	 * 
	 * @param list
	 * @return
	 */
	public static <X> List<X> nullIfEmpty(List<X> list) {
		List<X> finalList = isEmpty(list) ? null : list;
		return finalList;
	}
	
	/**
	 * Set the list to an empty list if it's a null reference.
	 * Pass the list to the client if it's not null.
	 * 
	 * @param list
	 * @return
	 */
	public static <X> List<X> emptyIfNull(List<X> list) {
		List<X> finalList = list == null ? Lists.newArrayList() : list;
		return finalList;
	}

	@SuppressWarnings("unchecked")
	public static <X, Y> List<Y> convertOneListToAnother(List<X> list, IGenericConversion<X, Y> conversion) throws IllegalAccessException, InstantiationException {
		List<Y> result = null;
		try {
			// The result is built by reflection as a new instance of the input's own class, which
			// needs an accessible no-argument constructor; lists without one, such as
			// Arrays.asList results, end up as IllegalArgumentException.
			result = (List<Y>) list.getClass().newInstance();
			for (X element : list) {
				Y convertedElement = conversion.convert(element);
				result.add(convertedElement);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		return result;
	}

	public static <X> List<List<X>> groupCollection(Collection<X> collection,
			int maxGroupSize) {
		// Copies first, so the groups are views of that copy and stay valid if the original
		// collection changes.
		return groupList(Lists.newArrayList(collection), maxGroupSize);
	}

	public static <X> List<List<X>> groupList(List<X> list, int maxGroupSize) {
		List<List<X>> groupedList = Lists.newArrayList();
		// A size below 1 falls back to 100. The do-while runs at least once, so an empty list
		// gives one empty group. Example: 250 items with size 100 gives groups of 100, 100 and 50,
		// each a subList view of the input.
		maxGroupSize = maxGroupSize < 1 ? 100 : maxGroupSize;
		int currentStart = 0;
		int sizeRemaining = list.size();
		do {
			int bundleSize = Math.min(sizeRemaining, maxGroupSize);
			List<X> subList = list.subList(currentStart, bundleSize + currentStart);
			groupedList.add(subList);
			sizeRemaining -= bundleSize;
			currentStart += bundleSize;
		} while (sizeRemaining  > 0);

		return groupedList;
	}

	public static <X> List<List<X>> groupList(Collection<X> collections, int maxGroupSize) {
		// Copies the collection into a list first, so the groups are views of that copy rather
		// than of the input; the grouping then follows the same steps as the List overload.
		List<X> list = collections.stream().collect(Collectors.toList());
		List<List<X>> groupedList = Lists.newArrayList();
		maxGroupSize = maxGroupSize < 1 ? 100 : maxGroupSize;
		int currentStart = 0;
		int sizeRemaining = list.size();
		do {
			int bundleSize = Math.min(sizeRemaining, maxGroupSize);
			List<X> subList = list.subList(currentStart, bundleSize + currentStart);
			groupedList.add(subList);
			sizeRemaining -= bundleSize;
			currentStart += bundleSize;
		} while (sizeRemaining  > 0);

		return groupedList;
	}

	public static List<String> splitIntoList(String textToSplit, String pattern) {
		List<String> splitList = null;
		if (textToSplit != null) {
			// The pattern is a regular expression and defaults to ","; the result of Arrays.asList
			// is fixed-size, so add and remove on it throw.
			splitList = Arrays.asList(textToSplit.split((pattern == null ? "," : pattern)));
		}
		return splitList;
	}

	public static boolean isStringOrCharacterElement(Collection listToCheck) {
		if (isEmpty(listToCheck)) {
			return false;
		}
		@SuppressWarnings("rawtypes")
		Class cls = listToCheck.iterator().next().getClass();
		if (!String.class.isAssignableFrom(cls) && !Character.class.isAssignableFrom(cls) ) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param number
	 * @return fill table in following way
	 *         <ul>
	 *         <li>{@code table[0] == 1}
	 *         <li>{@code table[1] == 2}
	 *         <li>...
	 *         <li>{@code table[number-1] == number}
	 *         </ul>
	 */
	public static int[] fillIntArrayTillGivenNumber(int number) {
		int[] result = new int[number];
		int i = 0;
		while (i < result.length) {
			// The index is evaluated before the increment and the stored value after it, so
			// result[0] becomes 1. A negative number throws NegativeArraySizeException and zero
			// gives an empty array.
			result[i++] = i;
		}
		return result;
	}
	
	/**
	 * Create a set from an array
	 * 
	 * @param objects
	 * @return
	 */
	public static <X> Set<X> asSet(X[] objects) {
		// Collectors.toSet makes no promise of order or mutability; duplicates collapse by equals.
		Set<X> set = Arrays.asList(objects).stream().collect(Collectors.toSet());
		return set;
	}
	
	public static <X,Y,Z> void putAll(Map<X,Map<Y,Z>> mainMap, Map<X,Map<Y,Z>> addonsMap) {
		if (mainMap != null && addonsMap != null) {
			addonsMap.forEach((key, internalAddonsMap) -> {
				Map<Y, Z> internalMainMap = mainMap.get(key);
				if (internalMainMap == null) {
					// A new key stores the addons inner map itself, so later putAll calls on that
					// key also change addonsMap's inner map.
					mainMap.put(key, internalAddonsMap);
				}
				else {
					internalMainMap.putAll(internalAddonsMap);
				}
			});
		}
	}
	
	
	public static <E> List<E> concatLists(List<E> first, List<E> second) {
		List<E> result = Lists.newArrayList();
		addAll(result, first);
		addAll(result, second);
		return result;
	}

	private static <E> void addAll(List<E> mainList, List<E> toAdd) {
		if(toAdd != null) {
			mainList.addAll(toAdd);
		}
	}

	public static List<Long> obtainDifferentForLists(List<Long> list1, List<Long> list2) {
		// Keeps the values of list1 that are absent from list2, each once and in first-seen order;
		// each membership check is a linear scan of list2.
		return list1.stream()
				.filter(valueStream -> !list2.contains(valueStream))
				.distinct()
				.collect(Collectors.toList());
	}
	
	public static List<Integer> range(int from, int to) {
		// The range is half-open: range(2,5) gives [2,3,4], and from >= to gives an empty list.
		return IntStream.range(from, to).boxed().collect(Collectors.toList());
	}

	public static <T> void addIf(Collection<T> collection, T e, boolean condition) {
		if (condition) {
			collection.add(e);
		}
	}

	public static <T> T getFirst(Collection<T> collection) {
		// The first element in iteration order, which for unordered collections such as HashSet
		// can be any element; null for a null or empty collection.
		T first = null;
		if (collection != null) {
			Iterator<T> iterator = collection.iterator();
			if (iterator.hasNext()) {
				first = iterator.next();
			}
		}
		return first;
	}
}
