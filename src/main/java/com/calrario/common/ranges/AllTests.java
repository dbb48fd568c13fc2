/*
 * JUnit 4 suite that runs the range utility tests and the range provider tests.
 */
package com.calrario.common.ranges;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	IntegerRangeUtilsTest.class,
	ValuesInArrayFromRangesProviderTest.class})
public class AllTests {
	
}
