/*
 * ArrayList whose iterator() hands back the wrapped iterator; the backing list is never filled, so
 * size() is 0 and every iterator() call returns the same single-pass instance.
 */
package com.calrario.common.collections.rolling;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Обёртка над Iterator, отдающая его при итерации
 */
public class RollingList<E> extends ArrayList<E> {

    private static final long serialVersionUID = -8675530824269098235L;

    private Iterator<E> rollingIterator;

    public RollingList(Iterator<E> rollingIterator) {
        super();
        this.rollingIterator = rollingIterator;
    }

    @Override
    public Iterator<E> iterator() {
        return rollingIterator;
    }

}
