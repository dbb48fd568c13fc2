/*
 * Gson deserializer that reads a JSON array of enum constant names into an EnumSet of the enum
 * class given at construction.
 */
package com.calrario.common.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetJsonDeserializer<E extends Enum<E>> implements JsonDeserializer<EnumSet<E>> {

    /**
     * Needed because E is erased at runtime; both EnumSet.noneOf and Enum.valueOf take the class
     * object.
     */
    private Class<E> enumClass;

    public EnumSetJsonDeserializer(Class<E> enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public EnumSet<E> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonContext)
            throws JsonParseException {
        // An empty array gives an empty set, and repeated names collapse into one entry.
        EnumSet<E> result = EnumSet.noneOf(enumClass);
        JsonArray array = jsonElement.getAsJsonArray();
        for (int i = 0; i < array.size(); i++) {
            String enumValStr = array.get(i).getAsString();
            // Names must match the constant names exactly, case included; an unknown name makes
            // Enum.valueOf throw IllegalArgumentException, and input that is not an array already
            // fails at getAsJsonArray.
            result.add(Enum.valueOf(enumClass, enumValStr));
        }
        return result;
    }
}
