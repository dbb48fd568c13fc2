/*
 * Keeps URL-to-URL pairs in a HashMap filled by addMapping; get returns null for any key that was
 * never added.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class MapSourceProvider implements Provider<URL, URL> {
	private Map<URL, URL> map = new HashMap<URL, URL>();
	
	public URL get(URL key) throws TmProcessingException {
		return map.get(key);
	}
	
	public void addMapping(URL key, URL value) {
		map.put(key, value);
	}
}
