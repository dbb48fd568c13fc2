/*
 * Builds one-line change messages from a prefix plus either an old and new value or a comma-joined
 * list of elements.
 */
package com.calrario.common.wsdl.report;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WsdlMessageCreator {

	public static String messageFromTo(String prefix, String from, String to) {
		String s = prefix + " from " + from + " to " + to;
		return s;
	}

	/**
	 * String concatenation prints null as "null"; ("Length", 5, 10) gives "Length from 5 to 10".
	 */
	public static String messageFromTo(String prefix, Integer from, Integer to) {
		String s = prefix + " from " + from + " to " + to;
		return s;
	}

	/**
	 * No separator is added after the prefix, so the prefix must carry its own; the stream is
	 * consumed and can't be reused.
	 */
	public static String messageListElement(String prefix, Stream<String> elements) {
		String s = prefix + elements.collect(Collectors.joining(", "));
		return s;
	}
	
	public static String messageListElement(String prefix, List elements, Function<?, String> mapFunction) {
		String s = prefix + elements.stream().map(mapFunction).collect(Collectors.joining(", "));
		return s;
	}
}
