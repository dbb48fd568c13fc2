/*
 * Keeps a three-level lookup from X, Y and K keys to one Z value, creating the inner maps along
 * the way on every put and get. The asMap views return the live nested maps. asDoubleMap wraps one
 * X branch in a DoubleMap that shares that same inner map, so writes through either reach the
 * other.
 */
package com.calrario.common.text;

import com.google.common.collect.Maps;

import java.util.Map;

public class DoubleMapWithMap<X, Y, K, Z> {

	private Map<X, Map<Y, Map<K, Z>>> map;

	public DoubleMapWithMap() {
		this.map = Maps.newHashMap();
	}

	/** @param map */
	public DoubleMapWithMap(Map<X, Map<Y, Map<K, Z>>> map) {
		super();
		this.map = map;
		if (map == null) {
			this.map = Maps.newHashMap();
		}
	}

	/**					
	 * @param x
	 * @param y
	 * @return previous Z value
	 */
	public Z put(X x, Y y, K k, Z z) {
		Z previousZ = null;
		Map<K, Z> kmap = prepareSubSubMap(x, y);
		previousZ = kmap.put(k, z);
		return previousZ;
	}

	/** @return Map<X, Map<Y, Map<K, Z>>> */
	public Map<X, Map<Y, Map<K, Z>>> asMap() {
		return this.map;
	}

	/**
	 * @param x
	 * @return Map<Y, Map<K, Z>>
	 */
	public Map<Y, Map<K, Z>> asMap(X x) {
		// Unlike asMap(x, y), this creates nothing and returns null for an unseen X.
		return this.map.get(x);
	}
	
	/**
	 * @param x
	 * @return double map
	 */
	public DoubleMap<Y, K, Z> asDoubleMap(X x) {
		// prepareSubMap makes sure the branch exists and is stored here, so the wrapper writes
		// straight into this map.
		DoubleMap<Y, K, Z> doubleMap = DoubleMaps.newDoubleMap(prepareSubMap(x));
		return doubleMap;
	}
	
	/**
	 * @param x
	 * @param y
	 * @return return map for z values
	 */
	public Map<K, Z> asMap(X x, Y y) {
		Map<K, Z> kMap = prepareSubSubMap(x, y);
		return kMap;
	}

	/** @param x
	 */
	private Map<Y, Map<K, Z>> prepareSubMap(X x) {
		Map<Y, Map<K, Z>> subMap = this.map.get(x);
		if (subMap == null) {
			subMap = Maps.newHashMap();
			this.map.put(x, subMap);
		}
		return subMap;
	}
	
	/** @param x
	 */
	private Map<K, Z> prepareSubSubMap(X x, Y y) {
		// Both get and put come through here, so a read also leaves empty maps under new X and Y
		// keys.
		Map<Y, Map<K, Z>> xMap = prepareSubMap(x);
		Map<K, Z> yMap = xMap.get(y);
		if (yMap == null) {
			yMap = Maps.newHashMap();
			xMap.put(y, yMap);
		}
		return yMap;
	}

	/**
	 * @param x
	 * @param y
	 * @param k
	 * @return Z value
	 */
	public Z get(X x, Y y, K k) {
		Z z = null;
		Map<K, Z> kMap = prepareSubSubMap(x, y);
		z = kMap.get(k);
		return z;
	}
	
	/**
	 * @param x
	 * @param y
	 * @param k
	 * @return Z value
	 */
	public Z get(X x, Y y, K k, Z fallback) {
		Z z = get(x, y, k);
		// A stored null counts as missing and is replaced by the fallback.
		if (z == null) {
			z = fallback;
			put(x,y,k,z);
		}
		return z;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DoubleMap [map=");
		builder.append(map);
		builder.append("]");
		return builder.toString();
	}

}
