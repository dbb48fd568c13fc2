/*
 * Parses JSON whose Date fields are epoch-millisecond numbers, by handing JsonUtils a Date
 * deserializer in timestamp mode.
 */
package com.calrario.common.text;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

public class ChatJsonUtils {

    /**
     * This method calls method JsonUtils.fromJson(String json, Type type, Map<Class<?>, JsonDeserializer<?>> customDeserializers)
     * with custom timestamp deserializer.
     * @param json
     * @param type
     * @return parsed Entity
     */
    public static <X> X fromJsonWithTimestamp(String json, Type type) {
    	Map<Class<?>, JsonDeserializer<?>> customDeserializers = Maps.newHashMap();
    	// No formatter is needed: the TIMESTAMP type passes validation with a null formatter and
    	// reads the value as a long.
    	customDeserializers.put(Date.class, new DateTimeGsonDeserializer(null,DateTimeGsonDeserializer.DateTimeGsonParsingType.TIMESTAMP));
    	return JsonUtils.fromJson(json, type, customDeserializers);
    }
}
