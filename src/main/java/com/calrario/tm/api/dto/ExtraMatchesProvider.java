/*
 * In-memory registry of IFileExtraMatchesProvider objects keyed by URL: addMatches stores one
 * provider per key and get looks it up.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;
import com.calrario.tm.api.specifications.IFileExtraMatchesProvider;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ExtraMatchesProvider implements XtmExtraMatchesFactory<URL> {
	/**
	 * HashMap keys are compared with URL.equals, which may resolve host names. Adding the same URL
	 * twice replaces the earlier provider.
	 */
	private Map<URL, IFileExtraMatchesProvider> extraMatches = new HashMap<URL, IFileExtraMatchesProvider>();

	@Override
	public IFileExtraMatchesProvider get(URL key) throws TmProcessingException {
		// Returns null for a URL that was never added, and never throws the declared exception.
		IFileExtraMatchesProvider extraMatchesProvider = extraMatches.get(key);

		return extraMatchesProvider;
	}

	public void addMatches(URL key, IFileExtraMatchesProvider extraMatchesProvider) {
		extraMatches.put(key, extraMatchesProvider);
	}
}
