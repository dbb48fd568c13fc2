/*
 * Static factories for the three nested-map types. Each one just calls the matching constructor,
 * so type arguments can be inferred at the call site.
 */
package com.calrario.common.text;

import java.util.List;
import java.util.Map;

public class DoubleMaps {

	/**
	 * @return double map
	 */
	public static <X, Y, Z> DoubleMap<X, Y, Z> newDoubleMap() {
		DoubleMap<X, Y, Z> newMap = new DoubleMap<X, Y, Z>();
		return newMap;
	}

	/** 
	 * @param map
	 * @return double map
	 */
	public static <X, Y, Z> DoubleMap<X, Y, Z> newDoubleMap(Map<X, Map<Y, Z>> map) {
		// The given map becomes the backing store without copying, and null gives an empty one.
		DoubleMap<X, Y, Z> newMap = new DoubleMap<X, Y, Z>(map);
		return newMap;
	}
	
	/**
	 * @return double map
	 */
	public static <X, Y, Z> DoubleMapWithList<X, Y, Z> newDoubleMapWithList() {
		DoubleMapWithList<X, Y, Z> newMap = new DoubleMapWithList<X, Y, Z>();
		return newMap;
	}

	/** 
	 * @param map
	 * @return double map
	 */
	public static <X, Y, Z> DoubleMapWithList<X, Y, Z> newDoubleMapWithList(Map<X, Map<Y, List<Z>>> map) {
		// A null map gives an empty list map; a given one is shared, so later puts show up in it.
		DoubleMapWithList<X, Y, Z> newMap = new DoubleMapWithList<X, Y, Z>(map);
		return newMap;
	}
	
	/**
	 * @return DoubleMapWithMap
	 */
	public static <X, Y, K, Z> DoubleMapWithMap<X, Y, K, Z> newDoubleMapWithMap() {
		DoubleMapWithMap<X, Y, K, Z> newMap = new DoubleMapWithMap<X, Y, K, Z>();
		return newMap;
	}

	/** 
	 * @param map
	 * @return DoubleMapWithMap
	 */
	public static <X, Y, K, Z> DoubleMapWithMap<X, Y, K, Z> newDoubleMapWithMap(Map<X, Map<Y, Map<K, Z>>> map) {
		// Same rule as the other map-taking factories: a null map yields an empty three-level map.
		DoubleMapWithMap<X, Y, K, Z> newMap = new DoubleMapWithMap<X, Y, K, Z>(map);
		return newMap;
	}

}
