/*
 * Static stream helpers that turn collections into maps, group items into sets by key, and filter
 * items down to one per key. The map helpers build on Collectors.toMap, so a duplicate key throws
 * IllegalStateException, while multimapSet groups through Guava's Multimaps.index.
 */
package com.calrario.common.collections.stream;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;

/**
 * Класс содержит статичные методы, позволяющие более просто инкапсулировать некоторые паттерны для работы с
 * коллекциями
 */
public class CollectionStreamUtils {

    /**
     * Конвертирует коллекцию в Map, валью которого является сам элемент коллекции.
     *
     * @param collection Коллекция-сырец
     * @param keyMapper  Функция для нахождения ключа в мапе по элементу коллекции
     * @param <T>        Тип элемента коллекции
     * @param <R>        Тип ключа в мапе
     * @return Мапа, в которой содержатся все элементы коллекции
     */
    public static <T, R> Map<R, T> map(Collection<T> collection, Function<? super T, ? extends R> keyMapper) {
        // Each element is its own value; two elements with equal keys throw IllegalStateException,
        // and Collectors.toMap rejects null values with NullPointerException.
        Map<R, T> result = collection.stream().collect(Collectors.toMap(keyMapper, Function.identity()));
        return result;
    }

    /**
     * Конвертирует коллекцию в Map
     *
     * @param collection Коллекция-сырец
     * @param keyMapper  Функция для нахождения ключа в мапе по элементу коллекции
     * @param valueMapper Функция для нахождения валью в мапе по элементу коллекции
     * @param <T>        Тип элемента коллекции
     * @param <R>        Тип ключа в мапе
     * @return Мапа, в которой содержатся все элементы коллекции
     */
    public static <T, R> Map<R, T> map(Collection<T> collection, Function<? super T, ? extends R> keyMapper, Function<? super T, ? extends T> valueMapper) {
        // valueMapper must return the element type T, so this fits only maps whose values have the
        // same type as the elements.
        Map<R, T> result = collection.stream().collect(Collectors.toMap(keyMapper, valueMapper));
        return result;
    }

    public static <V, K> Map<K, Set<V>> multimapSet(Iterable<V> values, com.google.common.base.Function<? super V, K> keyFunction) {
        Map<K, Set<V>> finalMap = null;
        // A null iterable or key function gives null, not an empty map, while an empty iterable
        // gives an empty map.
        if (values != null && keyFunction != null) {
            ImmutableListMultimap<K, V> multimap = Multimaps.index(values, keyFunction);
            ImmutableMap<K, Collection<V>> asMap = multimap.asMap();
            // Each group's list becomes a HashSet, dropping repeats: "333", "333", "433" under key
            // 3 end up as {"333", "433"}.
            finalMap = asMap.entrySet().stream()
                    .collect(Collectors.toMap(entrySet -> entrySet.getKey(),
                            entrySet -> Sets.newHashSet(entrySet.getValue())));
        }
        return finalMap;
    }

    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        // The seen set lives inside the returned predicate, so it returns true only the first time
        // a key appears; filtering "a", "b", "cc" by length keeps "a" and "cc". Create a new
        // predicate for each stream, since it keeps remembering keys it has seen.
        Set<Object> seen = Sets.newHashSet();
        Predicate<T> tPredicate = t -> seen.add(keyExtractor.apply(t));
        return tPredicate;
    }

    private static <T> BinaryOperator<T> throwingMerger() {
        // Merge function that never merges; the message names both values but not the key.
        BinaryOperator<T> operator = (u, v) -> {
            throw new IllegalStateException(String.format("Duplicate key for values %s and %s", u, v));
        };
        return operator;
    }

    /**
     * Аналог Collectors.toMap, но в случае дубликатов, он выбросит IllegalStateException.
     *
     * @param keyMapper Функция для нахождения ключа в мапе по элементу коллекции
     * @param valueMapper Функция для нахождения валью в мапе по элементу коллекции
     * @param mapSupplier Поставщик итоговой мапы
     * @param <T>        Тип элемента коллекции
     * @param <K>        Тип ключа в мапе
     * @param <U>        Тип валью в мапе
     * @param <M>        Тип итоговой мапы
     * @return Коллектор, собирающий элементы в мапу
     */
    public static <T, K, U, M extends Map<K, U>> Collector<T, ?, M> toMap(Function<? super T, ? extends K> keyMapper,
                                                                          Function<? super T, ? extends U> valueMapper,
                                                                          Supplier<M> mapSupplier) {
        // Passing throwingMerger here keeps the supplier overload of Collectors.toMap while
        // failing on duplicates instead of keeping one value.
        Collector<T, ?, M> collector = Collectors.toMap(keyMapper, valueMapper, CollectionStreamUtils.<U>throwingMerger(), mapSupplier);
        return collector;
    }

}
