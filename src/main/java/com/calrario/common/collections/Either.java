/*
 * Holds one value of one of two types: a left one or a right one.
 */
package com.calrario.common.collections;

public final class Either<L, R> {

    private final L left;
    private final R right;
    /**
     * The flag, not whether a field is null, decides the side, so left(null) and right(null) stay
     * distinct.
     */
    private final boolean isRight;

    private Either(L left, R right, boolean isRight) {
        this.left = left;
        this.right = right;
        this.isRight = isRight;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<L, R>(value, null, false);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<L, R>(null, value, true);
    }

    public boolean isLeft() {
        return !isRight;
    }

    public boolean isRight() {
        return isRight;
    }

    /**
     * Neither getter checks the side: getLeft on a right value returns null, and getRight on a
     * left value returns null.
     */
    public L getLeft() {
        return left;
    }

    public R getRight() {
        return right;
    }
}
