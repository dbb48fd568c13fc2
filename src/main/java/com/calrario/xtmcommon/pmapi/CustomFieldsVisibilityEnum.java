/*
 * Enumerates who can see custom fields; the single predicate groups the two values that include
 * LSPs and is false for the rest.
 */
package com.calrario.xtmcommon.pmapi;

public enum CustomFieldsVisibilityEnum {
	NOT_VISIBLE,
	
	VISIBLE_TO_LINGUISTS,

	VISIBLE_TO_LSPS,

	VISIBLE_TO_LINGUISTS_AND_LSPS;

	/**
	 * @return true if is visible for lsps, false otherwise
	 */
	public boolean isVisibleForLsps() {
		boolean isVisible = this == CustomFieldsVisibilityEnum.VISIBLE_TO_LSPS
				|| this == CustomFieldsVisibilityEnum.VISIBLE_TO_LINGUISTS_AND_LSPS;
		return isVisible;
	}

}
