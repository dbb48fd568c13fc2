/*
 * Prefers newValue and keeps origValue only when newValue is null.
 */
package com.calrario.common;

public class ValueApplier {
	public static <X> X applyValue(X origValue, X newValue) {
		X result = newValue == null ? origValue : newValue;
		return result;
	}
}
