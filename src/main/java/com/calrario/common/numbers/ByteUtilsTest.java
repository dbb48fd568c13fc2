/*
 * Checks ByteUtils.toUnsignedValue on values around the sign boundary, after first confirming that
 * a plain int cast keeps the negative value.
 */
package com.calrario.common.numbers;

import org.junit.Assert;
import org.junit.Test;

/**
 * Not all languages support unsigned byte. 
 */
public class ByteUtilsTest {
	
	@Test
	public void testToUnsignedValue_255(){
		final int intValue = 255;
		// The cast keeps the low eight bits, so 255 is stored as -1, and widening back to int
		// keeps the sign.
		final byte byteValue = (byte)intValue;
		final int castedInt = (int)byteValue;
		Assert.assertEquals(-1L, castedInt);
		final int unsignedInt = ByteUtils.toUnsignedValue(byteValue);
		Assert.assertEquals(intValue, unsignedInt);
	}
	
	@Test
	public void testToUnsignedValue_254(){
		final int intValue = 254;
		final byte byteValue = (byte)intValue;
		final int castedInt = (int)byteValue;
		Assert.assertEquals(-2L, castedInt);
		final int unsignedInt = ByteUtils.toUnsignedValue(byteValue);
		Assert.assertEquals(intValue, unsignedInt);
	}
	
	@Test
	public void testToUnsignedValue_128(){
		// 128 is the smallest value that wraps; it becomes -128.
		final int intValue = 128;
		final byte byteValue = (byte)intValue;
		final int castedInt = (int)byteValue;
		Assert.assertEquals(-128L, castedInt);
		final int unsignedInt = ByteUtils.toUnsignedValue(byteValue);
		Assert.assertEquals(intValue, unsignedInt);
	}
	
	@Test
	public void testToUnsignedValue_127(){
		// 127 is the largest byte that stays positive, so no adjustment is expected.
		final int intValue = 127;
		final byte byteValue = (byte)intValue;
		final int castedInt = (int)byteValue;
		Assert.assertEquals(127L, castedInt);
		final int unsignedInt = ByteUtils.toUnsignedValue(byteValue);
		Assert.assertEquals(intValue, unsignedInt);
	}

}
