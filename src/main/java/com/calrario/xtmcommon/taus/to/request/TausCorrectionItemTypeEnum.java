/*
 * Three correction item kinds, each carrying a lowercase name.
 */
package com.calrario.xtmcommon.taus.to.request;

public enum TausCorrectionItemTypeEnum {

	UNCHANGED("unchanged"),
	DELETED("deleted"),
	ADDED("added");

	private final String name;

	private TausCorrectionItemTypeEnum(String name) {
		this.name = name;
	}

	/**
	 * Returns the lowercase value, for example "unchanged", unlike name(), which gives
	 * "UNCHANGED".
	 */
	public String getName() {
		return name;
	}

}
