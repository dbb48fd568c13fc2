/*
 * Walks two iterables in step, pairing their elements by position into Tuples. Iteration stops as
 * soon as either side runs out, so the extra elements of the longer one are never returned.
 */
package com.calrario.common.collections;

import java.util.Iterator;

public class TupleIterator<T,S> implements Iterator<Tuple<T, S>> {

	private final Iterator<T> itLeft;
	private final Iterator<S> itRight;

	/**
	 * Each iterator is taken once here, so a TupleIterator can be used for only one pass.
	 */
	public TupleIterator(Iterable<T> left,Iterable<S> right) {
		this.itLeft = left.iterator();
		this.itRight = right.iterator();
	}

	@Override
	public boolean hasNext() {
		return itLeft.hasNext() && itRight.hasNext();
	}


	@Override
	public Tuple<T, S> next() {
		return new Tuple<T, S>(itLeft.next(), itRight.next());
	}
}
