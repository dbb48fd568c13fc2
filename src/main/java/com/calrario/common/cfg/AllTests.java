package com.calrario.common.cfg;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The test suite to run all tests in this package.
 *
 */
@RunWith(value = Suite.class)
@Suite.SuiteClasses({RegistryTest.class, XtmRegistryContextUtilsTest.class})
public class AllTests {


}
