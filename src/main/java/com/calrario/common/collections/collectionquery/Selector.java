package com.calrario.common.collections.collectionquery;

import java.util.Collection;

public class Selector {
	public <T> ICriteriaManager<T> from(Collection<T> collection) throws CollectionQueryException {
		if (collection == null) {
			throw new CollectionQueryException("Given collection is null");
		}
		return new InterfaceCriteriaManager<T>(collection);
	}
}
