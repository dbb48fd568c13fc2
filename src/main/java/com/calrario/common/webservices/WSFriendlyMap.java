/*
 * Carries a Map across web service boundaries as a list of key/value holder beans plus the
 * concrete map class, both exposed through getters and setters. The map constructor copies entries
 * in the source map's iteration order. asMap later rebuilds a map of the recorded class and
 * refills it from the list in that same order.
 */
package com.calrario.common.webservices;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WSFriendlyMap<K, V> implements Serializable
{

	private static final long serialVersionUID = -2958224240789723000L;
	private List<WSFriendlyMapHolder<K, V>> holder;
	private Class<Map<K, V>> mapClass;
	private static final XTMLogger LOGGER = new XTMLogger(WSFriendlyMap.class);

	public WSFriendlyMap()
	{

	}

	public WSFriendlyMap(Map<K, V> mapFrom)
	{
		holder = Lists.newArrayList();
		// Unchecked cast: the runtime class of the source map is recorded so asMap can create the
		// same kind of map.
		mapClass = (Class<Map<K, V>>) mapFrom.getClass();
		for (Map.Entry<K, V> entry : mapFrom.entrySet())
		{
			holder.add(new WSFriendlyMapHolder<>(entry.getKey(), entry.getValue()));
		}
	}

	public List<WSFriendlyMapHolder<K, V>> getHolder()
	{
		return holder;
	}

	public void setHolder(List<WSFriendlyMapHolder<K, V>> holder)
	{
		this.holder = holder;
	}

	public Map<K, V> asMap()
	{
		Map<K, V> map;
		try
		{
			// This needs a public no-argument constructor. If it fails, or if mapClass is null
			// (for example after the empty constructor and only setHolder), the catch falls back
			// to a LinkedHashMap and logs a warning.
			map = mapClass.newInstance();
		}
		catch (Exception e)
		{
			map = Maps.newLinkedHashMap();
			LOGGER.warn(ExceptionUtil.getShortStackTrace("Unable to instiantiate desired class. Resorting to LinkedHashMap", e));
		}
		// A null holder list yields an empty map; when keys repeat in the list, the last value
		// wins.
		if (holder != null)
		{
			for (WSFriendlyMapHolder<K, V> element : holder)
			{
				map.put(element.getKey(), element.getValue());
			}
		}
		return map;
	}

	public Class<Map<K, V>> getMapClass()
	{
		return mapClass;
	}

	public void setMapClass(Class<Map<K, V>> mapClass)
	{
		this.mapClass = mapClass;
	}

	public static class WSFriendlyMapHolder<K, V>
	{
		private K key;
		private V value;

		public WSFriendlyMapHolder()
		{

		}
		public WSFriendlyMapHolder(K key, V value)
		{
			this.key = key;
			this.value = value;
		}

		public K getKey()
		{
			return key;
		}

		public void setKey(K key)
		{
			this.key = key;
		}

		public void setValue(V value)
		{
			this.value = value;
		}

		public V getValue()
		{
			return value;
		}

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			builder.append("WSFriendlyMapHolder [key=");
			builder.append(key);
			builder.append(", value=");
			builder.append(value);
			builder.append("]");
			return builder.toString();
		}

	}

}
