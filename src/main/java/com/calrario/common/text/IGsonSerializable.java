/*
 * Lets an object supply the Type that Gson should serialize it as.
 */
package com.calrario.common.text;

import java.lang.reflect.Type;

/**
 * This interface is used to return type of object which
 * should be serializable by gson.
 *
 */
public interface IGsonSerializable {
	
	public Type getTypeForSerialization();

}
