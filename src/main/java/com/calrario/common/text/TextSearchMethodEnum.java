/*
 * The two ways a text search can match, parsed from text by constant name.
 */
package com.calrario.common.text;

import java.util.Arrays;
import java.util.Optional;

/**
 * Enumeration of text search methods.
 */
public enum TextSearchMethodEnum {
	
	/**
	 * The exact match.
	 */
	EXACT_MATCH, 
	
	/**
	 * The contains.
	 */
	CONTAINS;
	
	
	/**
	 * From text.
	 *
	 * @param text the text
	 * @return the optional
	 */
	public static Optional<TextSearchMethodEnum> fromText(final String text){
		// Matches the constant name ignoring case, so contains gives CONTAINS. Null or an unknown
		// name gives an empty Optional.
		Optional<TextSearchMethodEnum> result = Arrays.stream(TextSearchMethodEnum.values())
				.filter(e-> e.toString().equalsIgnoreCase(text)).findAny();
		return result;
	}
}
