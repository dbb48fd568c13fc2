/*
 * Static helpers that append to a caller's StringBuilder: repeated characters, character ranges of
 * a string, and prefixed short descriptions of collections and maps, along with an emptiness
 * check. The collection and map methods get a size-limited text from ArrayUtils or MapXUtils. All
 * of them funnel into appendTextIf, which writes its string arguments in order only when its flag
 * is true.
 */
package com.calrario.common.text;

import com.calrario.common.text.collections.MapXUtils;

import java.util.Collection;
import java.util.Map;

/**
 * Helper class with StringBuilder utils related functionality.
 */
public final class StringBuilderUtils {
	
	/**
	 * This method appends character c to given StrinBuilder sb, given number of times.
	 * 
	 * @param sb
	 * @param c
	 * @param times
	 */
	public static void append(StringBuilder sb, char c, int times) {
		// A times of zero or less appends nothing; a times of three with c turns aaabbb into
		// aaabbbccc.
		for (int i = 0; i < times; i++) {
			sb.append(c);
		}
	}
	
	/**
	 * Appends portion of given text, identified by beginIndex and endIndex substring
	 * to StringBuilder. Operates same way as String.substring(beginIndex, endIndex) but with StringBuilder.
	 * 
	 * @param sb StringBuilder
	 * @param text
	 * @param startIndex
	 * @param endIndex
	 */
	public static void appendSubstring(StringBuilder sb, String text, int startIndex, int endIndex) {
		// Unlike String.substring, a startIndex at or past endIndex appends nothing instead of
		// throwing. An index beyond the text still throws StringIndexOutOfBoundsException from
		// charAt.
		for (int i = startIndex; i < endIndex; i++) {
			char c = text.charAt(i);
			sb.append(c);
		}
	}
	
	/**
	 * Checks if given StringBuilder is not empty.
	 * 
	 * @param sb StringBuilder
	 * @return true if sb is not null and sb.length() > 0, false otherwise
	 */
	public static boolean isNotEmpty(StringBuilder sb) {
		// Null counts as empty, so callers need no separate null check.
		boolean isNotEmpty = sb != null && sb.length() > 0;
		return isNotEmpty;
	}
	
	/**
	 * Appends prefix and textual representation of Collection to this StringBuilder.
	 * 
	 * @param sb
	 * @param collection
	 * @param prefix
	 * @param maxElements - limits number of string list elements from the collection
	 */
	public static void appendCollection(StringBuilder sb, Collection<?> collection, String prefix,
			int maxElements) {

		// The flag passed on is always true, so the prefix is written whatever the collection
		// holds, including when it is empty.
		String shortCollection = ArrayUtils.stringListToString(collection, ",", maxElements, true);
		appendTextIf(sb, true, prefix, shortCollection);
	}

	/**
	 * Appends prefix and textual representation of map to this StringBuilder.
	 * 
	 * @param <K>
	 * @param <V>
	 * @param sb
	 * @param map
	 * @param prefix
	 * @param maxNumberOfKeys
	 */
	public static <K, V> void appendMap(StringBuilder sb, Map<K, V> map, String prefix, int maxNumberOfKeys) {
		
		String shortCollection = MapXUtils.mapToString(map, maxNumberOfKeys);
		appendTextIf(sb, true, prefix, shortCollection);
	}

	/**
	 * Appends prefix and textual representation of map with lists to this StringBuilder.
	 * 
	 * @param <K> key type
	 * @param <V> values type
	 * @param sb {@link StringBuilder}
	 * @param map {@link Map}
	 * @param prefix prefix
	 * @param maxNumberOfKeys maximum number of keys to append
	 * @param maxNumberOfValues maximum number of values to append
	 */
	public static <K, V extends Collection<T>, T> void appendMapWithLists(StringBuilder sb, Map<K, V> map, String prefix, int maxNumberOfKeys, int maxNumberOfValues) {
		
		String shortCollection = MapXUtils.mapWithListsToString(map, maxNumberOfKeys, maxNumberOfValues);
		appendTextIf(sb, true, prefix, shortCollection);
	}
	
	
	/**
	 * Appends description of collection to this StringBuilder, with addition of prefix, if the description is not null.
	 * 
	 * @param sb
	 * @param collection
	 * @param prefix
	 * @param maxAppendedElements
	 * This parameter limits number of string list elements from the collection
	 * 
	 * @see #appendCollection(StringBuilder, Collection, String, int)
	 * It also uses default separator for elements in the collection: ","
	 */
	public static void appendCollectionIfNotNull(StringBuilder sb, Collection<?> collection, String prefix, int maxAppendedElements) {
		// The test here is on the description string, not on the collection, so the prefix is left
		// out only when ArrayUtils returns null.
		String shortCollection = ArrayUtils.stringListToString(collection, ",", maxAppendedElements, true);
		appendTextIfNotNull(sb, shortCollection, prefix);
	}
	
	/**
	 * Appends description of field to this StringBuilder, with addition of prefix, if field is not null.
	 * 
	 * @param sb
	 * @param field
	 * @param prefix text appended before field. Not appended if field is null.
	 */
	public static void appendTextIfNotNull(StringBuilder sb, Object field, String prefix) {
		
		// The ternary keeps toString off a null field. The varargs are built before appendTextIf
		// runs, even when the flag is false.
		appendTextIf(sb, field != null, prefix, (field == null ? "" : field.toString()));
	}
	
	/**
	 * Appends all elements from parameters array (in order fixed by array) to given string builder, if testResult is true.
	 * 
	 * @param stringBuilder
	 * @param testResult
	 * @param elements
	 */
	public static void appendTextIf(StringBuilder stringBuilder, boolean testResult, String... elements) {
		
		if (testResult) {
			// Elements go in the order given, usually prefix then value. A null element is written
			// by StringBuilder as the four letters null.
			for (String element : elements) {
				stringBuilder.append(element);
			}
		}
	}
	
	/**
	 * Constructor.
	 */
	private StringBuilderUtils() {
		// Throwing, rather than leaving the body empty, also stops instantiation through
		// reflection.
		throw new IllegalStateException("Do not instantiate utils class");
	}
}
