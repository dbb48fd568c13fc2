package com.calrario.common.bigdecimals;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The test suite to run all tests in this package.
 */
@RunWith(value = Suite.class)
@Suite.SuiteClasses({BigDecimalsUtilsTest.class})
public class AllTests {
}
