package com.calrario.common.color;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * <p>
 * Common color package tests.
 * </p>
 * 
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(value = { com.calrario.common.color.conversion.AllTests.class })

public class AllTests {

}
