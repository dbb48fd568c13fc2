/*
 * JUnit suite that runs the listing projection compiler tests together.
 */
package com.calrario.xtmlistingprojection;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	XTMListingProjectionCompilerTest.class
})

public class AllTests { }
