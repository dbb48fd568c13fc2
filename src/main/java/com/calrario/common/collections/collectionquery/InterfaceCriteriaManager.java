/*
 * Holds the collection bound by Selector.from and pairs it with a criterion to build a
 * ResultSaver.
 */
package com.calrario.common.collections.collectionquery;

import java.util.Collection;

public class InterfaceCriteriaManager<T> implements ICriteriaManager<T> {

	private Collection<T> collection;

	InterfaceCriteriaManager(Collection<T> collection) {
		this.collection = collection;
	}

	@Override
	public ResultSaver<T> where(ICriterion<T> criterion) throws CollectionQueryException {
		// This check runs before the ResultSaver is built, and the ResultSaver checks the
		// criterion again.
		if (criterion == null) {
			throw new CollectionQueryException("Given criterion is null");
		}
		ResultSaver<T> resultSaver = new ResultSaver<T>(collection, criterion);
		return resultSaver;
	}
}
