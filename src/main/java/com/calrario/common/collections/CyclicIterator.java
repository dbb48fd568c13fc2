/*
 * Iterates a sequence once, starting at a chosen element, running to the end and then wrapping
 * round to the elements that came before it. The constructor splits the source into a buffered
 * prefix and the live iterator left just past the start element.
 */
package com.calrario.common.collections;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * 
 * Cyclic iterator go over existing elements with given start one.
 * Is not thread safe.
 *
 * @param <E> Elements class.
 */
public class CyclicIterator<E> implements Iterator<E> {
    /**
     * Iterator from start.
     */
    private Iterator<E> fromStart;

    /**
     * 
     * Iterator from source.
     */
    private Iterator<E> fromSource;
    /**
     * Start element.
     */
    private E startElement;

    /**
     * @param source
     *            - container for iterator from.
     * @param start
     *            - start element for iteration. Should be contained in container.
     */
    public CyclicIterator(Iterable<E> source, E start) {
        // Scanning stops at the first element equal to start. A null source element throws here.
        Iterator<E> tmp = source.iterator();
        List<E> elementsBeforeStart = Lists.newArrayList();
        while (tmp.hasNext()) {
            E next = tmp.next();
            if (next.equals(start)) {
                this.startElement = next;
                break;
            }

            elementsBeforeStart.add(next);
        }
        // If start is absent or null, every element lands in the prefix, and iteration yields the
        // source in its original order.
        this.fromStart = elementsBeforeStart.iterator();
        this.fromSource = tmp;
    }

    @Override
    public boolean hasNext() {
        return ((startElement != null) || (fromStart.hasNext()) || (fromSource.hasNext()));
    }

    @Override
    public E next() {
        // The order is start, then the rest of the source, then the prefix. For 4, 2, 8, 10
        // starting at 2, it yields 2, 8, 10, 4.
        E nextElementInIteration;
        if (startElement != null) {
            nextElementInIteration = startElement;
            startElement = null;
        }else if (fromSource.hasNext()) {
            nextElementInIteration = fromSource.next();
        } else if (fromStart.hasNext()) {
            nextElementInIteration = fromStart.next();
        } else {
            throw new NoSuchElementException("Cyclec through all elements.");
        }
        return nextElementInIteration;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Cyclic iterator doesn't support remove");

    }
}
