/*
 * Finds a target URL by input file and language, using URLStringKey equality for the HashMap
 * lookup; a key that was never added yields null.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class MapTargetProvider implements Provider<URLStringKey, URL> {
	private Map<URLStringKey, URL> map = new HashMap<URLStringKey, URL>();
	
	public URL get(URLStringKey key) throws TmProcessingException {
		return map.get(key);
	}
	
	public void addMapping(URLStringKey key, URL value) {
		map.put(key, value);
	}
}
