/*
 * Composite map key joining an input file URL with a target language. Equality and hashing accept
 * null, so either part may be null.
 */
package com.calrario.tm.api.dto;

import java.net.URL;

/**
 * Class used as key in maps.
 */
public class URLStringKey {
	private URL inputFile;

	/**
	 * The target language.
	 */
	private String targetLanguage;

	public URLStringKey(URL inputFile, String targetLanguage) {
		this.inputFile = inputFile;
		this.targetLanguage = targetLanguage;
	}

	public URL getInputFile() {
		return inputFile;
	}

	public String getTargetLanguage() {
		return targetLanguage;
	}

	private boolean areEqual(Object local, Object other) {
		return local == null ? other == null : local.equals(other);
	}

	private int safeGetHashCode(Object target) {
		return target == null ? 0 : target.hashCode(); 
	}

	@Override
	public boolean equals(Object obj) {
		boolean res = false;
		if(obj instanceof URLStringKey) {
			URLStringKey other = (URLStringKey)obj;
			res = areEqual(inputFile, other.inputFile) && areEqual(
					targetLanguage, other.targetLanguage);
		}
		return res;
	}

	/**
	 * Computed as 31*h(url)+h(lang), with a null part counting as 0. For a null URL and "de" this
	 * gives 0 + 3201. It agrees with equals, so equal keys share a hash.
	 */
	@Override
	public int hashCode() {
		return 31 * safeGetHashCode(inputFile) + safeGetHashCode(targetLanguage);
	}

	@Override
	public String toString() {
		return inputFile + "->" + targetLanguage;
	}
}
