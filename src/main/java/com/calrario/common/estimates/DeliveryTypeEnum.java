/*
 * Orders delivery modes from cheapest to fastest, with NORMAL in the middle.
 */
package com.calrario.common.estimates;

/**
 * Enum with possible delivery modes (their priorities)
 *
 */
public enum DeliveryTypeEnum {
	CHEAPER_LEVEL_3,
	CHEAPER_LEVEL_2,
	CHEAPER_LEVEL_1,
	NORMAL,
	FASTER_LEVEL_1,
	FASTER_LEVEL_2,
	FASTER_LEVEL_3,
}
