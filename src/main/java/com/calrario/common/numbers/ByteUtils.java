/*
 * Converts a signed byte to its unsigned value.
 */
package com.calrario.common.numbers;

public class ByteUtils {
	
	/**
	 * Gets unsigned value (0..255)
	 */
	public static int toUnsignedValue(final byte aByte){
		int value = aByte;
		if(value < 0){
			// For example, -1 becomes 255.
			value += 256;
		}
		return value;
	}

}
