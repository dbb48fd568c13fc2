/*
 * Yes/no flag; fromBoolean maps only Boolean.TRUE to YES, and null to NO.
 */
package com.calrario.xtmcommon.s2template;

public enum S2TEnableEnum {
	YES,
	NO;

	public static S2TEnableEnum fromBoolean(Boolean b) {
		return b != null && Boolean.TRUE.equals(b) ? S2TEnableEnum.YES : S2TEnableEnum.NO;
	}
}
