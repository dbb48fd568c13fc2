/*
 * Test applied to each element during a query; elements for which matches returns true are kept.
 */
package com.calrario.common.collections.collectionquery;

public interface ICriterion<T> {
	public boolean matches(T obj);
}
