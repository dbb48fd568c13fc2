/*
 * Gathers the tests of the common package into one JUnit 4 suite. XTMLoggerTest is listed
 * directly, and each subpackage is pulled in through its own AllTests suite. The top-level
 * com.calrario suite then includes this suite in turn.
 */
package com.calrario.common;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * The Suite runner runs exactly the listed classes, in list order. A new subpackage's tests join
 * the aggregate run only once its AllTests class is added to this list.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
		// XTMLoggerTest is the only class named without a package, so it resolves to this package
		// rather than to a subpackage suite.
		XTMLoggerTest.class,
		com.calrario.common.aspose.AllTests.class, 
		com.calrario.common.bigdecimals.AllTests.class, 
		com.calrario.common.cfg.AllTests.class, 
		com.calrario.common.clone.AllTests.class, 
		com.calrario.common.collections.AllTests.class, 
		com.calrario.common.color.AllTests.class,
		com.calrario.common.configuration.AllTests.class, 
		com.calrario.common.countries.AllTests.class, 
		com.calrario.common.currencies.AllTests.class, 
		com.calrario.common.datetime.AllTests.class, 
		com.calrario.common.db.AllTests.class, 
		com.calrario.common.dbUpgrade.AllTests.class, 
		com.calrario.common.dtos.AllTests.class,
		com.calrario.common.enums.AllTests.class, 
		com.calrario.common.file.AllTests.class, 
		com.calrario.common.filtertemplates.AllTests.class, 
		com.calrario.common.functionalinterfaces.AllTests.class,
		com.calrario.common.hibernate.AllTests.class,
		com.calrario.common.its.AllTests.class, 
		com.calrario.common.locale.AllTests.class, 
		com.calrario.common.mailing.AllTests.class, 
		com.calrario.common.numbers.AllTests.class, 
		com.calrario.common.paging.AllTests.class,
		com.calrario.common.password.AllTests.class, 
		com.calrario.common.process.AllTests.class, 
		com.calrario.common.ranges.AllTests.class, 
		com.calrario.common.reflection.AllTests.class,
		com.calrario.common.serialization.AllTests.class, 
		com.calrario.common.synchronization.AllTests.class, 
		com.calrario.common.systemversion.AllTests.class, 
		com.calrario.common.test.AllTests.class, 
		com.calrario.common.testutils.AllTests.class, 
		com.calrario.common.text.AllTests.class,
		com.calrario.common.theme.AllTests.class, 
		com.calrario.common.webservice.AllTests.class,
		com.calrario.common.xml.AllTests.class, 
		com.calrario.common.zip.AllTests.class
})
public class AllTests {

}
