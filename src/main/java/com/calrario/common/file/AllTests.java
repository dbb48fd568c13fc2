/*
 * JUnit suite that runs every test class of this package and then the walkers package's own suite,
 * so a single run covers both.
 */
package com.calrario.common.file;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	DuplicateFilesDetectorTest.class,
	FileExtensionsUtilsTest.class,
	FilePathUtilsTest.class,
	FileRenamerTest.class,
	FileSecurityUtilsTest.class,
	FileUtilsTest.class,
	PathUtilsTest.class,
	UnwantedFilesDetectorTest.class,
	URLAvailabilityCheckerTest.class,
	URLSecurityUtilsTest.class,
	URLUtilsTest.class,
	com.calrario.common.file.walkers.AllTests.class,
})
public class AllTests {
}
