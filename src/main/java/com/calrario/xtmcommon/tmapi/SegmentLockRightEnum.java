/*
 * Three segment lock rights: none, lock and unlock, or unlock only.
 */
package com.calrario.xtmcommon.tmapi;

public enum SegmentLockRightEnum {
	
	SEGMENT_NONE, SEGMENT_LOCK_AND_UNLOCK, SEGMENT_UNLOCK_ONLY;
	
}
