/*
 * Gson deserializer for IDataFormatter: reads the nested dataFormatterTO object into a
 * DataFormatterTO and builds a SimpleDataFormatter from it, returning null when that member is
 * absent.
 */
package com.calrario.common.text;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.common.datetime.IDataFormatter;
import com.calrario.common.datetime.SimpleDataFormatter;

import java.lang.reflect.Type;

public class IDataFormatterGsonDeserializer implements JsonDeserializer<IDataFormatter>{

	@Override
	public IDataFormatter deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
		IDataFormatter result = null;
		
		try {
			// A non-object element fails this cast; every failure, including one from build, is
			// rethrown as JsonParseException.
			JsonObject obj = (JsonObject) json;
			JsonElement dataFormatterTOJson = obj.get("dataFormatterTO");
			
			if( dataFormatterTOJson != null) {
				// A plain Gson is used, so adapters from the calling context do not apply to the
				// nested object.
				Gson gson = new Gson();
				DataFormatterTO dataFormatterTO = gson.fromJson(dataFormatterTOJson, DataFormatterTO.class);
				
				result = SimpleDataFormatter.build(dataFormatterTO);
			}

		} catch (Exception e) {
			throw new JsonParseException("Cannot parse IDataFormatter interface from json", e);
		}
		
		return result;
	}

}
