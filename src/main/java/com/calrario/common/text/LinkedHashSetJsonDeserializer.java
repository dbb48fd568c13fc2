/*
 * Gson deserializer that turns a JSON array into a LinkedHashSet, which keeps first-seen order and
 * drops duplicates. Each entry is deserialized through the context as the set's first generic type
 * argument, or as Object when the set type is not parameterized.
 */
package com.calrario.common.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

/** Deserializes {@link Set} */
public class LinkedHashSetJsonDeserializer implements JsonDeserializer<Set<?>> {
	
	/** {@inheritDoc} */
	@Override
	public Set<?> deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
	
		LinkedHashSet<Object> result = new LinkedHashSet<>();
		
		/** resolve generic parameter */
		Type setElementsType = resolveTypeOfElements(type);
		
		// Any element that is not an array yields an empty set rather than an error.
		if(element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			/** Add all to set and deserialize elements */
			array.forEach(entry -> result.add(context.deserialize(entry, setElementsType)));
		}
		return result;
	}
	
	private Type resolveTypeOfElements(Type typeOfSet) {
		
		// Fallback for a raw Set type, where the context deserializes entries as Object.
		Type result = Object.class;
		
		/** check if type have parameterized type with generic parameters */
		if(typeOfSet instanceof ParameterizedType) {
			ParameterizedType parameterizedTypeOfSet = (ParameterizedType) typeOfSet;
			Type[] typeArguments = parameterizedTypeOfSet.getActualTypeArguments();
			// For Set<Foo> the arguments are [Foo], so the first argument is the element type.
			if(!ArrayUtils.isEmpty(typeArguments)) {
				// just set first parameter
				result = typeArguments[0];
			}
		}
		
		return result;
	}

}
