/*
 * Keeps a two-level lookup from an X key and a Y key to a single Z value in nested hash maps. The
 * inner map for an X key is created the first time that key is written or read. The fallback
 * getter stores its default, so later plain lookups return it.
 */
package com.calrario.common.text;

import com.google.common.collect.Maps;

import java.util.Map;

public class DoubleMap<X, Y, Z> {

	private Map<X, Map<Y, Z>> map;

	public DoubleMap() {
		this.map = Maps.newHashMap();
	}

	/** @param map */
	public DoubleMap(Map<X, Map<Y, Z>> map) {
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
	public Z put(X x, Y y, Z z) {
		Z previousZ = null;
		Map<Y, Z> subMap = prepareSubMap(x);
		previousZ = subMap.put(y, z);
		return previousZ;
	}

	/** @return Map<X, Map<Y, Z>> */
	public Map<X, Map<Y, Z>> asMap() {
		return this.map;
	}

	/**
	 * @param x
	 * @return Map<Y, Z>
	 */
	public Map<Y, Z> asMap(X x) {
		return this.map.get(x);
	}


	/** @param x
	 */
	private Map<Y, Z> prepareSubMap(X x) {
		// Both put and get go through here, so even a read of an unseen X leaves an empty inner
		// map under it in asMap().
		Map<Y, Z> subMap = this.map.get(x);
		if (subMap == null) {
			subMap = Maps.newHashMap();
			this.map.put(x, subMap);
		}
		return subMap;
	}

	/**
	 * @param x
	 * @param y
	 * @return Z value
	 */
	public Z get(X x, Y y) {
		Z z = null;
		Map<Y, Z> subMap = prepareSubMap(x);
		z = subMap.get(y);
		return z;
	}
	
	/**
	 * @param x
	 * @param y
	 * @return Z value
	 */
	public Z get(X x, Y y, Z fallback) {
		Z z = get(x, y);
		// A stored null counts as missing and is overwritten by the fallback.
		if (z == null) {
			z = fallback;
			put(x,y,z);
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
