package com.calrario.common.collections.rolling;

import java.util.Collection;

/**
 * <h2>Интерфейс для обёрток над ленивыми итераторами</h2>
 */
public interface IRollingCollection<E> extends Collection<E> {

    /**
     * Вызов этого метода закрывает расходующий ресурсы объект RollingIterator. <br/>
     * Лучше всего вызывать в блоке finally.
     */
    void close();

}
