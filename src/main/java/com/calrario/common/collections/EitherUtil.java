/*
 * Supplies Guava predicates and functions that keep one side of Either values and unwrap it, plus
 * shortcuts that apply both to a FluentIterable. Each factory call builds a new anonymous
 * instance.
 */
package com.calrario.common.collections;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

/**
 * 
 * Functions for Either class help.
 * 
 */
public class EitherUtil {
    public static final <L, R> Predicate<Either<L, R>> filterRight() {
        return new Predicate<Either<L, R>>() {
            @Override
            public boolean apply(Either<L, R> input) {
                return input.isRight();
            }
        };
    }

    public static final <L, R> Function<Either<L, R>, R> onlyRight() {
        return new Function<Either<L, R>, R>() {
            @Override
            public R apply(Either<L, R> input) {
                return input.getRight();
            }
        };
    }

    public static final <L, R> FluentIterable<R> onlyFilteredRight(FluentIterable<Either<L, R>> iterable) {
        // Filtering comes first, so getRight is called only on inputs whose isRight is true.
        // FluentIterable filter and transform are lazy, so both run only while the result is
        // iterated.
        return iterable.filter(filterRight()).transform(onlyRight());
    }

    public static final <L, R> Predicate<Either<L, R>> filterLeft() {
        return new Predicate<Either<L, R>>() {
            @Override
            public boolean apply(Either<L, R> input) {
                return input.isLeft();
            }
        };
    }

    public static final <L, R> Function<Either<L, R>, L> onlyLeft() {
        return new Function<Either<L, R>, L>() {
            @Override
            public L apply(Either<L, R> input) {
                return input.getLeft();
            }
        };
    }

    public static final <L, R> FluentIterable<L> onlyFilteredLeft(FluentIterable<Either<L, R>> iterable) {
        // The same order holds on the left side: isLeft filters before getLeft unwraps.
        return iterable.filter(filterLeft()).transform(onlyLeft());
    }
}
