/*
 * Runs the test suites of the common, entities, tmapi, xtmcommon and xtmlistingprojection packages
 * together as one JUnit 4 suite.
 */
package com.calrario;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
		com.calrario.common.AllTests.class,
		com.calrario.entities.AllTests.class,
		com.calrario.tmapi.AllTests.class,
		com.calrario.xtmcommon.AllTests.class,
		com.calrario.xtmlistingprojection.AllTests.class
})
public class AllTests {

}
