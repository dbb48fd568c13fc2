/*
 * Groups the helpers and to package test suites so JUnit runs them together as one suite.
 */
package com.calrario.xtmcommon.configuration;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ com.calrario.xtmcommon.configuration.helpers.AllTests.class,
				com.calrario.xtmcommon.configuration.to.AllTests.class})
public class AllTests {

}
