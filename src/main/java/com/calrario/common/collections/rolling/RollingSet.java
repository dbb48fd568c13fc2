/*
 * HashSet that serves a wrapped IRollingIterator for iteration and passes isEmpty and close on to
 * it. The set itself stays empty, so size() is 0, and it can be iterated only once, since
 * iterator() always returns the same instance.
 */
package com.calrario.common.collections.rolling;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Обёртка над IRollingIterator
 */
public class RollingSet<E> extends HashSet<E> implements IRollingCollection<E> {

    private static final long serialVersionUID = -8675530824269098235L;

    private IRollingIterator<E> rollingIterator;

    public RollingSet(IRollingIterator<E> rollingIterator) {
        super();
        this.rollingIterator = rollingIterator;
    }

    @Override
    public Iterator<E> iterator() {
        return rollingIterator;
    }

    @Override
    public boolean isEmpty() {
        return rollingIterator.isEmpty();
    }

    @Override
    public void close() {
        rollingIterator.close();
    }

}
