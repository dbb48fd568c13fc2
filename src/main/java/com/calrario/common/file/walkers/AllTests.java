/*
 * Runs the walker package's tests as one suite through the JUnit Suite runner.
 */
package com.calrario.common.file.walkers;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * All tests  for <code>com.calrario.common.file.walkers</code>.
 *
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	CleanDirectoryWithSkipFilesTest.class
})
public class AllTests {
}
