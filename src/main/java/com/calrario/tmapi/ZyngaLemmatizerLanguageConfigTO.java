/*
 * Holds one key string and a set of key strings as a serializable bean with plain accessors. It
 * does not override equals or hashCode, so two maps holding these values compare the values by
 * identity.
 */
package com.calrario.tmapi;

import java.io.Serializable;
import java.util.Set;

public class ZyngaLemmatizerLanguageConfigTO implements Serializable {

	private static final long serialVersionUID = -1690113378547151655L;
	
	private String keyToRunLemmatizer;
	private Set<String> keyPreventsRepetitions;
	
	public String getKeyToRunLemmatizer() {
		return keyToRunLemmatizer;
	}
	
	public void setKeyToRunLemmatizer(String keyToRunLemmatizer) {
		this.keyToRunLemmatizer = keyToRunLemmatizer;
	}
	
	public Set<String> getKeyPreventsRepetitions() {
		return keyPreventsRepetitions;
	}
	
	public void setKeyPreventsRepetitions(Set<String> keyPreventsRepetitions) {
		// The set is stored by reference and is not copied.
		this.keyPreventsRepetitions = keyPreventsRepetitions;
	}

	@Override
	public String toString() {
		return "ZyngaLemmatizerLanguageConfigTO [keyToRunLemmatizer=" + keyToRunLemmatizer + ", keyPreventsRepetitions="
				+ keyPreventsRepetitions + "]";
	}
	
}
