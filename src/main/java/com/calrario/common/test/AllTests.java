package com.calrario.common.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Suit tests for {@link com.calrario.common.test} package.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(
                    { com.calrario.common.test.AssertUtilsTest.class,
                      com.calrario.common.test.CommonRegistryForTestPreparatorTest.class
                      })
public class AllTests {
}
