package com.calrario.common.color.conversion;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * <p>
 * Color conversion package tests.
 * </p>
 * 
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(value = { RgbCmykConversionTest.class })

public class AllTests {

}
