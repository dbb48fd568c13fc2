/*
 * Checks that a five-word command splits into the same five tokens, in order.
 */
package com.calrario.common.process;

import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class ProcessUtilsTest {
	
	@Test
	public void testCreateCommandArray() {
		
		String actualCommandArray[] = ProcessUtils.createCommandArray("cmd /C taskkill /PID 6000");
		String expectedCommandArray[] = {"cmd", "/C", "taskkill", "/PID", "6000"};
		// Arrays.equals compares length and each element in position.
		Assert.assertTrue(Arrays.equals(expectedCommandArray, actualCommandArray));
	}
}
