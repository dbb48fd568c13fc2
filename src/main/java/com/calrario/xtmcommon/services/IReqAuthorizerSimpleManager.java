/*
 * Declares a store that keeps request data under a generated guid and hands it back later. Callers
 * save a string, a string map or any object with one of the store overloads, keep the returned
 * guid, and pass that guid to the getter that matches the shape they need. The object getters
 * rebuild the value from its stored form using a class, a Gson Type, or extra field-to-class or
 * custom deserializer maps, so the way a value is stored and the way it is read back must agree.
 */
package com.calrario.xtmcommon.services;

import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;
import java.util.Map;

public interface IReqAuthorizerSimpleManager {

	/**
	 * Store a string value and returns a guid of this item.
	 * 
	 * @param value
	 * @return the guid of the stored item
	 */
	String store(String value);

	/**
	 * See .store( value )
	 * 
	 * @param attrs
	 * @return the guid of the stored item
	 */
	String store(Map<String, String> attrs);

	/**
	 * See .store(value)
	 * 
	 * @param input
	 * @return the guid of the stored item
	 */
	String store(Object input);

	/**
	 * Get back a string that was saved into the store, identified by 'guid'
	 * 
	 * @param guid
	 * @return the stored string
	 */
	String getRequestAttributesString(final String guid);

	/**
	 * Get back a map that was stored into the store, and is identified by
	 * 'guid'
	 * 
	 * @param guid
	 * @return the stored map
	 */
	Map<String, String> getRequestAttributesMap(final String guid);

	/**
	 * Get back an object that was stored into the store, and is identified by
	 * 'guid'
	 * 
	 * @param guid
	 * @param cls
	 * @param fieldToClassMap
	 * @return the stored object
	 */
	Object getRequestAttributesObject(String guid, Class<?> cls, Map<String, Class<?>> fieldToClassMap);

	<X> X getRequestAttributesObject(String guid, Type gson);

	/**
	 * Get back an object that was stored into the store, and is identified by
	 * 'guid'
	 * 
	 * @param guid
	 * @param cls
	 * @return the stored object
	 */
	Object getRequestAttributesObject(String guid, Class<?> cls);

	/**
	 * Get back an object that was stored into the store, and is identified by
	 * 'guid'
	 * 
	 * @param guid
	 * @param clsX
	 * @param customDeserializeTypesMap
	 * @return the stored object
	 */
	<X> X getRequestAttributesObjectGson(String guid, Class<X> clsX, Map<Class<?>, JsonDeserializer<?>> customDeserializeTypesMap);
}
