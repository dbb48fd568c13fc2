/*
 * Groups DateTimeUtilsTest into one JUnit suite, run through the Suite runner.
 */
package com.calrario.common.datetime;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(value = Suite.class)
@Suite.SuiteClasses(value = { DateTimeUtilsTest.class })
public class AllTests {
}
