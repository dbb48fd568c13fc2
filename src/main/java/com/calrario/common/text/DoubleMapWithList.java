/*
 * Maps an X key and a Y key to a growing list of Z values, where each put appends to the list
 * stored there rather than replacing it. Both put forms first make sure the inner map and list
 * exist, then add to that list and return it. The fallback getter stores its default the same way.
 */
package com.calrario.common.text;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class DoubleMapWithList<X, Y, Z> {

	private Map<X, Map<Y, List<Z>>> map;

	public DoubleMapWithList() {
		this.map = Maps.newHashMap();
	}

	/** @param map */
	public DoubleMapWithList(Map<X, Map<Y, List<Z>>> map) {
		super();
		this.map = map;
		if (map == null) {
			this.map = Maps.newHashMap();
		}
	}

	/**					
	 * @param x
	 * @param y
	 * @return list of Z values
	 */
	public List<Z> put(X x, Y y, List<Z> zlist) {
		List<Z> previousZ = null;
		Map<Y, List<Z>> subMap = prepareSubMap(x, y);
		previousZ = subMap.get(y);
		// The returned list is the stored one after appending, not the earlier contents. The given
		// list's elements are copied in, so a fixed-size list such as a singleton can be passed.
		previousZ.addAll(zlist);
		return previousZ;
	}
	
	/**					
	 * @param x
	 * @param y
	 * @param z
	 * @return list of Z values
	 */
	public List<Z> put(X x, Y y, Z z) {
		List<Z> previousZ = null;
		Map<Y, List<Z>> subMap = prepareSubMap(x, y);
		previousZ = subMap.get(y);
		previousZ.add(z);
		return previousZ;
	}

	/** @return Map<X, Map<Y, List<Z>>> */
	public Map<X, Map<Y, List<Z>>> asMap() {
		return this.map;
	}

	/**
	 * @param x
	 * @return Map<Y, List<Z>>
	 */
	public Map<Y, List<Z>> asMap(X x) {
		return this.map.get(x);
	}

	/** @param x
	 */
	private Map<Y, List<Z>> prepareSubMap(X x, Y y) {
		// Creates the empty list for a new Y key so that both puts can add to it without a null
		// check.
		Map<Y, List<Z>> subMap = prepareSubMap(x);
		List<Z> subList = subMap.get(y);
		if (subList == null) {
			subList = Lists.newArrayList();
			subMap.put(y, subList);
		}
		return subMap;
	}

	/** @param x
	 */
	private Map<Y, List<Z>> prepareSubMap(X x) {
		Map<Y, List<Z>> subMap = this.map.get(x);
		if (subMap == null) {
			subMap = Maps.newHashMap();
			this.map.put(x, subMap);
		}
		return subMap;
	}

	/**
	 * @param x
	 * @param y
	 * @return list of Z values
	 */
	public List<Z> get(X x, Y y) {
		List<Z> z = null;
		// Reading still creates an empty inner map for an unseen X, but never a list, so a missing
		// Y yields null.
		Map<Y, List<Z>> subMap = prepareSubMap(x);
		z = subMap.get(y);
		return z;
	}
	
	/**
	 * @param x
	 * @param y
	 * @return list of Z values
	 */
	public List<Z> get(X x, Y y, List<Z> fallback) {
		List<Z> z = get(x, y);
		if (z == null) {
			z = put(x,y,fallback);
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
