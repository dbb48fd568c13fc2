/*
 * Step of the query chain that takes a criterion for an already-bound collection and returns a
 * ResultSaver.
 */
package com.calrario.common.collections.collectionquery;

public interface ICriteriaManager<T> {
	public ResultSaver<T> where(ICriterion<T> criterion) throws CollectionQueryException;
}
