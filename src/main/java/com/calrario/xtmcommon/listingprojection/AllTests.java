/*
 * JUnit 4 suite of the listing projection package.
 */
package com.calrario.xtmcommon.listingprojection;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({
	})
public class AllTests {

}
