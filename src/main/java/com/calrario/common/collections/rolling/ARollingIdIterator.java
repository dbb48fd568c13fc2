/*
 * Base for lazy iterators over a list of Long ids, which a subclass loads once, on first use,
 * through getNewIdList. A subclass implements next() by calling nextId, which returns the id at
 * the read position and moves that position on. hasNext compares the position with the list size.
 * readItemsNumber is shared by hasNext, nextId and isChanged, while finished is set only once, by
 * close, which hasNext and isEmpty call when nothing is left.
 */
package com.calrario.common.collections.rolling;

import com.calrario.common.XTMLogger;
import com.calrario.common.db.DbException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;

import java.util.List;

/**
 * Реализация ленивой итерации по сырым данным типа List<Long>
 */
public abstract class ARollingIdIterator<E> implements IRollingIterator<E> {

    private static XTMLogger logger = new XTMLogger(ARollingIdIterator.class);

    private List<Long> ids;
    private int lastCheckReadItemsNumber;
    private int readItemsNumber;
    private boolean finished;

    @Override
    public boolean hasNext() {
        // A failed or null load makes this false, so iteration just ends.
        boolean hasNext = getIdList() != null && getIdList().size() > readItemsNumber;
        if (!hasNext) {
            close();
        }
        return hasNext;
    }

    @Override
    public boolean isEmpty() {
        boolean empty = ArrayUtils.isEmpty(getIdList());
        if (empty) {
            close();
        }
        return empty;
    }

    /** Возвращаем Id-номер хранимой Entity объекта находящейся по указанной позиции в списке-курсоре.*/
    protected Long nextId() {
        Long item = getIdList() == null ? null : getIdList().get(readItemsNumber);
        readItemsNumber++;
        return item;
    }

    @Override
    public void remove() {
        // метод Iterator, теоретически не следует использовать в нашем случае. Возможно для удаления записи из базы
    }

    @Override
    public boolean close() {
        boolean isClosable = false;
        if (!finished) {
            finished = true;
            isClosable = true;
        }
        return isClosable;
    }

    @Override
    public boolean isChanged() {
        // True if nextId ran since the previous isChanged call; the snapshot is then reset, so two
        // calls in a row give true and then false.
        boolean changed = lastCheckReadItemsNumber < readItemsNumber;
        lastCheckReadItemsNumber = readItemsNumber;
        return changed;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    private List<Long> getIdList() {
        if (ids == null) {
            // Any throwable from the load is only logged; ids stays null, so the next access tries
            // loading again.
            try {
                ids = getNewIdList();
            } catch (Throwable e) {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }
        return ids;
    }

    /**
     * Загружает список идентификаторов для итерации.
     */
    protected abstract List<Long> getNewIdList() throws DbException;

}
