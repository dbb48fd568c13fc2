/*
 * When the state qualifier of a segment is updated automatically, read from the client setting
 * update-state-qualifier-automatically.
 */
package com.calrario.tmapi;

import com.calrario.common.enums.EnumUtilities;

public enum UpdateStateQualifierAutomaticallyEnum {
	ALWAYS;

	/**
	 * Gives the constant whose name equals the value, case ignored, or null when none does.
	 */
	public static UpdateStateQualifierAutomaticallyEnum getValueForString(String value) {
		return EnumUtilities.getEnum(UpdateStateQualifierAutomaticallyEnum.class, value);
	}
}
