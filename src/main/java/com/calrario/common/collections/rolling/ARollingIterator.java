/*
 * Base for lazy iteration over a database cursor that a subclass opens through
 * getNewScrollableResult on first access. hasNext moves the cursor forward and next reads the
 * first column of the current row, so exactly one hasNext call must come before each next; a
 * second hasNext would skip a row. Every getItemsBatchSize items, next calls clear, and close
 * releases the cursor once and marks the iterator finished.
 */
package com.calrario.common.collections.rolling;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;

import org.hibernate.HibernateException;
import org.hibernate.ScrollableResults;

/**
 * <h2>
 * Реализация ленивой итерации по данным базы
 * </h2>
 * Работа с большими объёмами данных из базы без полной загрузки в память
 */
public abstract class ARollingIterator<E> implements IRollingIterator<E> {

    private static XTMLogger logger = new XTMLogger(ARollingIterator.class);

    private ScrollableResults scrollableResults;
    private int lastCheckReadItemsNumber;
    private int readItemsNumber;
    private boolean finished;

    @Override
    public boolean hasNext() {
        boolean hasNext = getScrollableResult() != null && getScrollableResult().next();
        if (!hasNext) {
            close();
        }
        return hasNext;
    }

    @Override
    public boolean isEmpty() {
        boolean empty = true;
        if (getScrollableResult() != null) {
            try {
                // Testing for emptiness uses up the first row, so a non-empty result is closed and
                // a fresh cursor opened to restart from the beginning; if reopening fails, the
                // field is set to null and the next access tries opening again.
                empty = !getScrollableResult().next();
            } catch (HibernateException e) {
                logger.error(ExceptionUtil.getStackTrace(e));
                close();
                throw e;
            }
            if (!empty) {
                try {
                    getScrollableResult().close();
                    scrollableResults = getNewScrollableResult();
                } catch (Throwable e) {
                    logger.error(ExceptionUtil.getStackTrace(e));
                    scrollableResults = null;
                }
            }
        }
        if (empty) {
            close();
        }
        return empty;
    }

    @Override
    /** Возвращаем хранимый Entity объект находящейся по указанной позиции в курсоре.*/
    public E next() {
        readItemsNumber++;
        @SuppressWarnings("unchecked")
        E item = getScrollableResult() == null ? null : (E) getScrollableResult().get(0);

        // With a batch size of 100, clear runs after the 100th, 200th and later items; a batch
        // size of zero would throw ArithmeticException here.
        if (readItemsNumber % getItemsBatchSize() == 0) {
            clear();
        }
        return item;
    }

    @Override
    public void remove() {
        // метод Iterator, теоретически не следует использовать в нашем случае. Возможно для удаления записи из базы
    }

    @Override
    public boolean close() {
        boolean isClosable = false;
        // If no cursor was opened yet, this check opens one only to close it; if opening fails,
        // nothing is closed and finished stays false.
        if (getScrollableResult() != null && !finished) {
            getScrollableResult().close();
            finished = true;
            isClosable = true;
        }
        return isClosable;
    }

    @Override
    public boolean isChanged() {
        boolean changed = lastCheckReadItemsNumber < readItemsNumber;
        lastCheckReadItemsNumber = readItemsNumber;
        return changed;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    private ScrollableResults getScrollableResult() {
        if (scrollableResults == null) {
            try {
                scrollableResults = getNewScrollableResult();
            } catch (Throwable e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }
        return scrollableResults;
    }

    protected abstract int getItemsBatchSize();

    protected abstract void clear();

    /**
     * Открывает новый курсор по данным базы.
     */
    protected abstract ScrollableResults getNewScrollableResult() throws DbException;

}
