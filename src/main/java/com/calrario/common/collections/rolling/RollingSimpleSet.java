/*
 * Ordinary in-memory HashSet that fits IRollingCollection, so callers can call close on any
 * rolling collection alike.
 */
package com.calrario.common.collections.rolling;

import java.util.HashSet;

/**
 * Обёртка над Set для использования с RollingCollection
 */
public class RollingSimpleSet<E> extends HashSet<E> implements IRollingCollection<E> {

    private static final long serialVersionUID = -7543164349835523058L;

    @Override
    public void close() {
        // нет ресурсов, ничего не делаем
    }

}
