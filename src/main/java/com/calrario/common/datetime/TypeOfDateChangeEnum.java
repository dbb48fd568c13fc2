/*
 * Classifies how an optional date changed between two values.
 */
package com.calrario.common.datetime;

import java.util.Date;

public enum TypeOfDateChangeEnum {
	NONE, SET, CHANGE, REMOVED;

	public static TypeOfDateChangeEnum obtainTypeOfChange(Date before, Date after) {
		TypeOfDateChangeEnum type = NONE;
		// Two equal dates, or two nulls, fall through to NONE; (null, date) gives SET and (date,
		// null) gives REMOVED.
		if (before != null && after != null && before.compareTo(after) != 0) {
			type = CHANGE;
		} else if (before != null && after == null) {
			type = REMOVED;
		} else if (before == null && after != null) {
			type = SET;
		}
		return type;
	}
}
