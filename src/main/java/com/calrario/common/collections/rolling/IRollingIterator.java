/*
 * Contract for the lazy iterators in this package: besides iterating, callers can test emptiness,
 * release resources through close, poll progress with isChanged and check whether close already
 * ran.
 */
package com.calrario.common.collections.rolling;

import java.util.Iterator;

/**
 * <h2>Интерфейс для ленивой итерации</h2>
 * <p/>
 * Целью этого интерфейса является легковесная итерация по большим объёмам данных, итерируемый список может храниться в виде
 * сырых данных, итоговый список объектов формируется только при работе с методом next()
 */
public interface IRollingIterator<E> extends Iterator<E> {

    boolean isEmpty();

    boolean close();

    boolean isChanged();

    boolean isFinished();

}
