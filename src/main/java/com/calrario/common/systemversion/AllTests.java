/*
 * Runs the version checker tests and the build version consistency test together as one JUnit
 * suite.
 */
package com.calrario.common.systemversion;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	XTMVersionCheckerTest.class,
	XTMVersionTest.class
})

public class AllTests {
}
