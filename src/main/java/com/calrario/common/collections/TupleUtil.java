/*
 * Provides Guava predicates and functions that keep the tuples whose left or right value is
 * non-null and pull that value out. The two onlyFiltered methods chain these steps to turn a
 * FluentIterable of tuples into one of single values.
 */
package com.calrario.common.collections;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

public class TupleUtil {

	/**
	 * Each call returns a new anonymous instance, and apply assumes the tuple itself is non-null.
	 */
	public static final <L, R> Predicate<Tuple<L, R>> filterRight() {
		return new Predicate<Tuple<L, R>>() {
			@Override
			public boolean apply(Tuple<L, R> input) {
				return input.getRight() != null;
			}
		};
	}

	public static final <L, R> Function<Tuple<L, R>, R> onlyRight() {
		return new Function<Tuple<L, R>, R>() {
			@Override
			public R apply(Tuple<L, R> input) {
				return input.getRight();
			}
		};
	}

	/**
	 * The filter runs before the transform, so the result never contains null values: [(a,1),
	 * (b,null)] gives [1]. Both steps are lazy and are applied only when the result is iterated.
	 */
	public static final <L, R> FluentIterable<R> onlyFilteredRight(FluentIterable<Tuple<L, R>> iterable) {
		return iterable.filter(filterRight()).transform(onlyRight());
	}

	public static final <L, R> Predicate<Tuple<L, R>> filterLeft() {
		return new Predicate<Tuple<L, R>>() {
			@Override
			public boolean apply(Tuple<L, R> input) {
				return input.getLeft() != null;
			}
		};
	}

	public static final <L, R> Function<Tuple<L, R>, L> onlyLeft() {
		return new Function<Tuple<L, R>, L>() {
			@Override
			public L apply(Tuple<L, R> input) {
				return input.getLeft();
			}
		};
	}

	/**
	 * This is the left-side version of onlyFilteredRight: [(a,1), (null,2)] gives [a].
	 */
	public static final <L, R> FluentIterable<L> onlyFilteredLeft(FluentIterable<Tuple<L, R>> iterable) {
		return iterable.filter(filterLeft()).transform(onlyLeft());
	}

}
