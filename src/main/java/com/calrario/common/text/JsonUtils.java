/*
 * Static helpers that turn objects into JSON text and back. The json overloads and mapFromJson use
 * json-lib (net.sf.json) and drop null properties. The toGson family, fromJson and fromGson use
 * Gson, building a new Gson on each call that is configured from the arguments: HTML escaping,
 * explicit type, custom serializers, deserializers, instance creators or exclusion strategies. The
 * round-trip helpers pair a writer from either library with reading through Gson.
 */
package com.calrario.common.text;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;
import com.calrario.common.datetime.IDataFormatter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

public class JsonUtils {
	
	public static JsonConfig getStandardJsonConfig() {
		JsonConfig jsonConfig = new JsonConfig();
		// The filter returns true for a null value, which makes json-lib leave that property out
		// of the output.
		jsonConfig.setJsonPropertyFilter(
			(Object source, String name, Object value) -> {
				boolean result = false;
				
				if (value == null) {
					result = true;
				}
				
				return result;
			});
		
		return jsonConfig;
	}

	/**
	 * The overload is chosen statically: an argument declared as a Collection goes to the
	 * JSONArray version below, while a list held in an Object variable comes here.
	 */
	public static String json(Object object) {
		String jsonObject = JSONObject.fromObject(object, getStandardJsonConfig()).toString();

		return jsonObject;
	}
	
	public static String json(Collection<?> list) {
		String jsonObject = JSONArray.fromObject(list, getStandardJsonConfig()).toString();

		return jsonObject;
	}
	
	public static String json(Object object, JsonConfig jsonConfig) {
		String jsonObject = JSONObject.fromObject(object, jsonConfig).toString();

		return jsonObject;
	}
	
	public static List<String> fromJsonStringArray(String jsonString) {
		List<String> elements = new ArrayList<String>();
		
		JsonParser parser = new JsonParser();
		// The text must be a JSON array; JSON nulls become null entries so indexes match, and
		// other elements are read with getAsString.
		JsonArray array = parser.parse(jsonString).getAsJsonArray();
		for (JsonElement element : array) {
			String strElement = (element instanceof JsonNull) ? null : element.getAsString();
			elements.add(strElement);
		}
		
		return elements;
	}
	
	/**
	   * This method does the complex job of converting a JSON string into a Map of key-value pairs 
	   * using {@link net.sf.json} methods.<br>
	   * Example: <code>"{"key1": "value1", "key2": "value2", ...}"</code>
	   *
	   * @param <X>  - specifies the type of the map's keys (e.g., {@link java.lang.String})
	   * @param <Y>  - specifies the type of the map's values (e.g., {@link java.lang.String})
	   * @param jsonString - the json string to be transformed
	   * @return {@link java.util.Map} - the resulting map
	   */
	  public static <X, Y> Map<X, Y> mapFromJson(String jsonString) {
	    // The raw cast leaves X and Y unchecked; callers get whatever key and value types json-lib
	    // creates for the HashMap target.
	    Map<X, Y> map = (Map) JSONObject.toBean( JSONObject.fromObject( jsonString ), HashMap.class);

	    return map;
	  }

	  public static <X, Y> String serializeMapToJson(Map<X, Y> mapForSerialization) {
		  // With complex key serialization, a map whose keys are not primitives or strings is
		  // written as an array of [key, value] pairs instead of through the keys' toString.
		  Gson gson = new GsonBuilder().enableComplexMapKeySerialization()
				  						.create();
		  
		  String mapAsJson = gson.toJson(mapForSerialization);
		  
		  return mapAsJson;
	  }
	  
	public static String toGson(Object object) {
		String objStr = toGson(object, false);
		
		return objStr;
	}

	public static String toGson(Object object, Type objectType) {
		String objStr = toGson(object, false, objectType);
		
		return objStr;
	}

	public static String toGson(Object object, boolean disableHtmlEscaping) {
		return toGson(object, disableHtmlEscaping, null);
	}
	
	/**
	 * All the shorter toGson overloads end here. By default Gson writes characters such as < > & =
	 * as unicode escapes; disableHtmlEscaping leaves them as they are. A null objectType
	 * serializes by the object's runtime class, so pass a Type to keep generic element types.
	 */
	public static String toGson(Object object, boolean disableHtmlEscaping, Type objectType) {
		Gson gson = null;
		if (disableHtmlEscaping == true) {
			gson = new GsonBuilder().disableHtmlEscaping().create();
		} else {
			gson = new Gson();
		}
		
		String objStr;
		if (objectType == null) {
			objStr = gson.toJson(object);
		} else {
			objStr = gson.toJson(object, objectType);	
		}
		
		return objStr;
	}
	
	/**
	 * Each serializer is bound with registerTypeAdapter to its exact class, so subclasses are not
	 * covered; a null map gives a default Gson.
	 */
	public static String toGson(Object gsonObj, Map<Class<?>, JsonSerializer<?>> customSerializers) {
		GsonBuilder gsonBuilder = new GsonBuilder();

		if (customSerializers != null) {
			for (Map.Entry<Class<?>, JsonSerializer<?>> entry : customSerializers.entrySet()) {
				gsonBuilder.registerTypeAdapter(entry.getKey(), entry.getValue());			
			}
		}
		
		Gson gson = gsonBuilder.create();
		String gsonStr = gson.toJson(gsonObj);
		
		return gsonStr;
	}
	
	/**
	 * Only java.util.Date values go through the formatter-based serializer; all other fields use
	 * Gson defaults.
	 */
	public static String toGsonWithDateSerialization(Object gsonObj, IDataFormatter formatter) {
		DateJsonSerializer serializer = new DateJsonSerializer(formatter);
		
		Map<Class<?>, JsonSerializer<?>> serializerMap = Maps.newHashMap();
		serializerMap.put(Date.class, serializer);
		
		String gson = toGson(gsonObj, serializerMap);
		
		return gson;
	}
	
	public static String toGsonWithExclusionStrategy(Object gsonObj, ExclusionStrategy...strategies) {
		GsonBuilder gsonBuilder = new GsonBuilder();

		// Guards against an explicit null array passed as the varargs; with no strategies Gson
		// runs with its defaults.
		if (strategies != null) {
			gsonBuilder.setExclusionStrategies(strategies);		
		}
		
		Gson gson = gsonBuilder.create();
		String gsonStr = gson.toJson(gsonObj);
		
		return gsonStr;
	}

	@SuppressWarnings("unchecked")
	public static <X> X fromJson(
			String jsonString, Type typeOfX) {
		X obj = null;
		
		Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
		// The unchecked assignment to X is not verified here, so a type mismatch surfaces as
		// ClassCastException at the caller.
		obj = gson.fromJson(jsonString, typeOfX);
		
		return obj;
	}
	
    public static <X, Y extends InstanceCreator<?>> X fromGson(
    		String jsonString,
    		Type typeOfX, 
    		Class<?> instanceCreatorFor,
    		Y instanceCreator) {
    	// ImmutableMap.of rejects null keys and values, so both the class and the creator must be
    	// non-null.
    	ImmutableMap<Class<?>, Y> instanceCreatorsMap = ImmutableMap.of(instanceCreatorFor, instanceCreator);
    	X obj = fromGson(jsonString, typeOfX, instanceCreatorsMap);
    	
    	return obj;
	}

	@SuppressWarnings("unchecked")
	public static <X, Y extends InstanceCreator<?>> X fromGson(
			String jsonString,
			Type typeOfX, 
			Map<Class<?>, Y> instanceCreators) {
		X obj = null;
		
		GsonBuilder gsonBuilder = new GsonBuilder();
		
		if (instanceCreators != null) {
			// Each creator is registered for its class, letting Gson build instances of types it
			// cannot construct by itself, such as interfaces.
			instanceCreators.forEach((clazz, instance) -> gsonBuilder.registerTypeAdapter(clazz, instance));
		}

		Gson gson = gsonBuilder.create();
		obj = gson.fromJson(jsonString, typeOfX);
		
		return obj;
	}

	@SuppressWarnings("unchecked")
	public static <X> X fromJsonFile(
			String filePath,
			Type type)
			throws IOException {
		X obj = null;

		Path path = Paths.get(filePath);
		
		String jsonString;
		
		try (Stream<String> lines = Files.lines(path)) {
			// Lines are joined with no separator, which only removes line breaks; the try block
			// closes the file stream.
			jsonString = lines.collect(Collectors.joining());	
		}
		
		obj = fromJson(jsonString, type);
		
		return obj;
	}

	public static <X> X fromJson(String jsonString, Type typeOfX, Map<Class<?>, JsonDeserializer<?>> customDeserializers) {
		X obj = null;
		
		GsonBuilder gsonBuilder = new GsonBuilder();
		
		if (ArrayUtils.isEmpty(customDeserializers) == false) {
			// Each deserializer is bound to its exact class, as in toGson with serializers.
			for (Map.Entry<Class<?>, JsonDeserializer<?>> entry : customDeserializers.entrySet()) {
				gsonBuilder.registerTypeAdapter(entry.getKey(), entry.getValue());			
			}			
		}

		Gson gson = gsonBuilder.create();
		obj = gson.fromJson(jsonString, typeOfX);
		
		return obj;
	}

	/**
	 * Helper method to check if conversion to/from gson works fine. Just don't pass null objects.
	 * 
	 * @param object Object to verify.
	 * @param typeOfX Type of object.
	 * @return A copy of object after conversion to gson and back.
	 */
	public static <X> X toAndFromGson(X object, Type typeOfX) {
		String gson = toGson(object);
		
		X fromJson = fromJson(gson, typeOfX);
		
		return fromJson;
	}

	/**
	 * Helper method to check if conversion to/from json works fine. Just don't pass null objects.
	 * 
	 * @param object Object to verify.
	 * @param typeOfX Type of object.
	 * @return A copy of object after conversion to json and back.
	 */
	public static <X> X toAndFromJson(X object, Type typeOfX) {
		// Writes with json-lib, which omits null properties, and reads back with Gson, so the
		// result shows whether the two libraries agree on the object's form.
		String gson = (object instanceof Collection || (object != null && object.getClass().isArray()))
				? JSONArray.fromObject(object, getStandardJsonConfig()).toString()
				: json(object);
		
		X fromJson = fromJson(gson, typeOfX);
		
		return fromJson;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Enum<T>> EnumSet<T> fromGsonToEnumSet(String jsonStr, Type typeOf, Supplier<EnumSet<T>> supplier) {
		EnumSet<T> enumSet = null;
		
		if (TextUtils.isNotEmpty(jsonStr)) {
			GsonBuilder gsonBuilder = new GsonBuilder();
			// RemoveNullSetDeserializer is registered for EnumSet, and the parsed set is then
			// passed through ArrayUtils.removeNullValues.
			gsonBuilder.registerTypeAdapter(EnumSet.class, new RemoveNullSetDeserializer<>());
			Gson gson = gsonBuilder.create();
			
			Set<T> setFromGson = gson.fromJson(jsonStr, typeOf);
			
			ArrayUtils.removeNullValues(setFromGson);

			// EnumSet.copyOf on an empty plain collection throws IllegalArgumentException, so
			// empty results fall through to the supplier, which also covers empty input; the
			// supplier must be non-null then.
			if (ArrayUtils.isNotEmpty(setFromGson)) {
				enumSet = EnumSet.copyOf(setFromGson);
			}
		}
		
		if (enumSet == null) {
			enumSet = supplier.get();	
		}

		return enumSet;
	}
	
	public static String toGsonWithNulls(Object object) {
		// serializeNulls writes null fields as "name": null instead of leaving them out.
		Gson gson = new GsonBuilder().serializeNulls().create();
		String objStr = gson.toJson(object);
		
		return objStr;
	}
	

	
	/**
	 * Demo: writes a String map with json-lib, reads it back through mapFromJson and prints
	 * whether the two maps are equal.
	 */
	public static void main(String[] args) {
		Map<String, String> mapOrig = new HashMap<>();
		mapOrig.put("gender", "male");
		mapOrig.put("par2", "value");
		String json = json(mapOrig);
		System.out.println(json);
		Map<String, String> mapFinal = mapFromJson(json);
		System.out.println(mapFinal);
		System.out.println(mapOrig.equals(mapFinal));

	}
}
