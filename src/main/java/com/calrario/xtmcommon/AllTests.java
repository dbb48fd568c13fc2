/*
 * JUnit 4 suite that runs the listed subpackage AllTests suites one after another in the order
 * given, so one class runs the whole module's tests.
 */
package com.calrario.xtmcommon;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({ com.calrario.xtmcommon.configuration.AllTests.class,
		com.calrario.xtmcommon.filesmanager.AllTests.class, com.calrario.xtmcommon.listingprojection.AllTests.class,
		com.calrario.xtmcommon.registry.AllTests.class, com.calrario.xtmcommon.services.AllTests.class,
		com.calrario.xtmcommon.tags.AllTests.class, com.calrario.xtmcommon.taus.AllTests.class,
		com.calrario.xtmcommon.textformatting.AllTests.class, com.calrario.xtmcommon.tipp.AllTests.class,
		com.calrario.xtmcommon.utils.AllTests.class,
		com.calrario.xtmcommon.workflow.AllTests.class })
public class AllTests {

}
