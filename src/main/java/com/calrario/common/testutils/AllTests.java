package com.calrario.common.testutils;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * This is AllTests for common testutils.
 * 
 */
@RunWith(Suite.class)
@Suite.SuiteClasses
({ TestUtilsTest.class })
public class AllTests {

}
