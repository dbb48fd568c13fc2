/*
 * Gson deserializer for a JSON array read as a set: each element is read as the set's element
 * type and the ones that come out null (empty slots, unknown enum names) are left out, so a set
 * that rejects null, such as EnumSet, can be filled from the result.
 */
package com.calrario.common.text;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public class RemoveNullSetDeserializer<T> implements JsonDeserializer<Set<T>> {

	@Override
	public Set<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
		Type elementType = typeOfT instanceof ParameterizedType
				? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : Object.class;
		Set<T> result = new LinkedHashSet<>();
		for (JsonElement element : json.getAsJsonArray()) {
			T value = context.deserialize(element, elementType);
			if (value != null) {
				result.add(value);
			}
		}
		return result;
	}
}
