/*
 * JUnit 4 suite that runs the operations package's AllTests suite as a nested suite.
 */
package com.calrario.xtmcommon.listingprojection;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	com.calrario.xtmcommon.listingprojection.operations.AllTests.class
	})
public class AllTests {

}
