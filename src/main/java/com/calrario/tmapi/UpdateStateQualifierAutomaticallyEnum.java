/*
 * When the state qualifier of a segment is updated automatically, read from the client setting
 * update-state-qualifier-automatically.
 */
package com.calrario.tmapi;

public enum UpdateStateQualifierAutomaticallyEnum {
	ALWAYS;

	/**
	 * Gives the constant whose name equals the value, case ignored, or null when none does.
	 */
	public static UpdateStateQualifierAutomaticallyEnum getValueForString(String value) {
		for (UpdateStateQualifierAutomaticallyEnum candidate : values()) {
			if (candidate.name().equalsIgnoreCase(value)) {
				return candidate;
			}
		}
		return null;
	}
}
