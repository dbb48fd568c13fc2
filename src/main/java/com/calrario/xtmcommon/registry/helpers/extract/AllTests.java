/*
 * Groups the common, html and xml AllTests suites so that JUnit runs them together as one suite.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ com.calrario.xtmcommon.registry.helpers.extract.common.AllTests.class,
		com.calrario.xtmcommon.registry.helpers.extract.html.AllTests.class,
		com.calrario.xtmcommon.registry.helpers.extract.xml.AllTests.class })
public class AllTests {

}
