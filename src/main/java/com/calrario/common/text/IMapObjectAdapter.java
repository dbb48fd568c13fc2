/*
 * Two-way conversion: toMap writes the object's state into a map, and toObject loads such a map
 * back into this instance.
 */
package com.calrario.common.text;

import java.util.Map;

/**
 * An interface dedicated for objects which have to serialize themselves 
 * into maps.
 *
 * @param <Key> The type of map key
 * @param <Value> The type of map value
 */
public interface IMapObjectAdapter<Key, Value> {

	public Map<Key, Value> toMap();
	
	public void toObject(Map<Key, Value> map);

}
