/*
 * One-method lookup from a key to a result that may fail with TmProcessingException.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

public interface Provider<K, O> {
	public abstract O get(K key) throws TmProcessingException;
}
