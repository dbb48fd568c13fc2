/*
 * Runs the configuration and provider tests of the filter templates package together as one JUnit
 * suite.
 */
package com.calrario.common.filtertemplates;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * All tests for <code>com.calrario.common.filtertemplates</code>
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	FilterTemplatesConfTest.class,
	FilterTemplatesProviderTest.class
})
public class AllTests {
	// do nothing here
}
