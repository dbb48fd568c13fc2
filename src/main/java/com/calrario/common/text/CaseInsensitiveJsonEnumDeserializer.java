/*
 * Gson deserializer that maps a JSON string to a constant of the enum class given at construction,
 * whatever the string's letter case.
 */
package com.calrario.common.text;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * This deserializer does the same thing, as
 * little gson magic, but handles case insensitive enums,
 * which are sent to client side automatically
 * without any converting
 *
 * @param <E>
 */
public class CaseInsensitiveJsonEnumDeserializer<E extends Enum<E>> implements JsonDeserializer<E> {

	private Class<E> enumClass;
	
    public CaseInsensitiveJsonEnumDeserializer(Class<E> enumClass) {
		this.enumClass = enumClass;
	}
    
    
	@Override
	public E deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext) throws JsonParseException {
		// The JSON value is upper-cased before lookup, so "yes" and "Yes" both resolve to YES; a
		// name with no matching constant makes Enum.valueOf throw IllegalArgumentException.
		E result = Enum.valueOf(enumClass, jsonElement.getAsString().toUpperCase());
		return result;
	}

}
