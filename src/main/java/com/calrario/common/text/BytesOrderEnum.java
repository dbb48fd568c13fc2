/*
 * Names the two byte orders; holds no data or behavior itself.
 */
package com.calrario.common.text;

/**
 * This enum describes endianness in byte order.
 */
public enum BytesOrderEnum {
	BIG_ENDIAN, LITTLE_ENDIAN;
}
