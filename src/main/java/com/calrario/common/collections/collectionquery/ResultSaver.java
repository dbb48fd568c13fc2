/*
 * Applies a stored criterion to a stored collection when a result is requested, either by filling
 * a new list or set with every match or by returning a single match. The collection is read on
 * each call rather than copied, so later changes to it show up in later results.
 */
package com.calrario.common.collections.collectionquery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ResultSaver<T> {

	private Collection<T> collection;
	private ICriterion<T> criterion;

	ResultSaver(Collection<T> collection, ICriterion<T> criterion) throws CollectionQueryException {
		if (collection == null) {
			throw new CollectionQueryException("Collection passed to ResultSaver is null");
		}
		if (criterion == null) {
			throw new CollectionQueryException("Criterion passed to ResultSaver is null");
		}
		this.collection = collection;
		this.criterion = criterion;
	}

	public ArrayList<T> arrayList() {
		ArrayList<T> result = new ArrayList<T>();
		addMatchingResultsToCollection(result);
		return result;
	}

	public LinkedList<T> linkedList() {
		LinkedList<T> result = new LinkedList<T>();
		addMatchingResultsToCollection(result);
		return result;
	}

	/**
	 * A HashSet drops duplicate matches and loses the source order.
	 */
	public Set<T> set() {
		Set<T> result = new HashSet<T>();
		addMatchingResultsToCollection(result);
		return result;
	}

	/**
	 * Returns the first match in iteration order. A null result means either that nothing matched
	 * or that the matching element is itself null.
	 */
	public T firstResult() {
		T result = null;
		for (T element : collection) {
			if (criterion.matches(element)) {
				result = element;
				break;
			}
		}
		return result;
	}

	public T lastResult() {
		T result = null;
		if (!collection.isEmpty()) {
			// The collection is copied to an array so that it can be scanned from the end, which
			// returns the match nearest the end of iteration order.
			T[] elementsArray = (T[]) collection.toArray();
			for (int i = collection.size() - 1; i >= 0; i--) {
				if (criterion.matches(elementsArray[i])) {
					result = elementsArray[i];
					break;
				}
			}
		}
		return result;
	}

	private void addMatchingResultsToCollection(Collection<T> result) {
		for (T element : collection) {
			if (criterion.matches(element)) {
				result.add(element);
			}
		}
	}
}
